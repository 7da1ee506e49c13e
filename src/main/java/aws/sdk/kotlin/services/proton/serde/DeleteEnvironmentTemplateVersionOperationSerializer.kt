/*
 * Writes the three fields that identify an environment template version as one JSON object, and
 * none of the three is left out.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentTemplateVersionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON body naming the version to delete: its template name, major and minor version.
 */
internal fun serializeDeleteEnvironmentTemplateVersionOperationBody(context: ExecutionContext, input: DeleteEnvironmentTemplateVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val MINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("minorVersion"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAJORVERSION_DESCRIPTOR)
        field(MINORVERSION_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    // All three keys are written unconditionally, in the order of these calls. For example,
    // template "my-env", major "1" and minor "0" give
    // {"majorVersion":"1","minorVersion":"0","templateName":"my-env"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(MAJORVERSION_DESCRIPTOR, input.majorVersion)
        field(MINORVERSION_DESCRIPTOR, input.minorVersion)
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
    }
    return serializer.toByteArray()
}
