@file:JvmName("GetTemplateSyncConfigOperationSerializerKt")

package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetTemplateSyncConfigRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetTemplateSyncConfigOperationBody(context: ExecutionContext, input: GetTemplateSyncConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val TEMPLATETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TEMPLATENAME_DESCRIPTOR)
        field(TEMPLATETYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null inputs are left out of the object rather than written as JSON null, so with both
        // fields null the body is "{}".
        input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
        // The enum is sent as its wire string value, not its Kotlin name.
        input.templateType?.let { field(TEMPLATETYPE_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
