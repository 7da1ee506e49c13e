/*
 * Builds the JSON request body for creating a template sync config. The function writes each
 * non-null request member as a string field under a fixed JSON key and returns the encoded bytes.
 * Those keys come from the field descriptors declared below, which are gathered into the object
 * descriptor that frames the struct. Members that are null are left out of the object rather than
 * written as JSON null.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateTemplateSyncConfigRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateTemplateSyncConfigOperationBody(context: ExecutionContext, input: CreateTemplateSyncConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each member is checked on its own, so a request with only templateName and templateType
        // set gives an object with just those two keys.
        input.branch?.let { field(BRANCH_DESCRIPTOR, it) }
        input.repositoryName?.let { field(REPOSITORYNAME_DESCRIPTOR, it) }
        // repositoryProvider and templateType are written as the string held in their `value`
        // property, not as the member objects.
        input.repositoryProvider?.let { field(REPOSITORYPROVIDER_DESCRIPTOR, it.value) }
        input.subdirectory?.let { field(SUBDIRECTORY_DESCRIPTOR, it) }
        input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
        input.templateType?.let { field(TEMPLATETYPE_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}

private val BRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branch"))

private val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))

private val REPOSITORYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryProvider"))

private val SUBDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("subdirectory"))

private val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))

private val TEMPLATETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateType"))

/**
 * This must stay below the field descriptors: top-level vals initialize in textual order, so
 * moving it above them would build it from uninitialized fields.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(BRANCH_DESCRIPTOR)
    field(REPOSITORYNAME_DESCRIPTOR)
    field(REPOSITORYPROVIDER_DESCRIPTOR)
    field(SUBDIRECTORY_DESCRIPTOR)
    field(TEMPLATENAME_DESCRIPTOR)
    field(TEMPLATETYPE_DESCRIPTOR)
}
