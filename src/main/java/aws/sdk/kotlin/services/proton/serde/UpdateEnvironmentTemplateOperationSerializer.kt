/*
 * Builds the UpdateEnvironmentTemplate request as a POST to the root path with a JSON body. The
 * body is written field by field through the struct generator returned by beginStruct. name is
 * always written, and description and displayName only when non-null. The generator is closed with
 * endStruct before toByteArray reads the serializer's output.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentTemplateRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class UpdateEnvironmentTemplateOperationSerializer : HttpSerializer.NonStreaming<UpdateEnvironmentTemplateRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateEnvironmentTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url.path.encoded = "/"

        val payload = serializeUpdateEnvironmentTemplateOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is set only for a body that isn't HttpBody.Empty, and setMissing leaves an
        // existing value in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeUpdateEnvironmentTemplateOperationBody(context: ExecutionContext, input: UpdateEnvironmentTemplateRequest):ByteArray {
    val serializer = JsonSerializer()

        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(DESCRIPTION_DESCRIPTOR)
    field(DISPLAYNAME_DESCRIPTOR)
    field(NAME_DESCRIPTOR)
}
    // With displayName "Web", description null and name "t1", the body is
    // {"displayName":"Web","name":"t1"}; key order follows the order of the field calls.
    val objGenerator = serializer.beginStruct(OBJ_DESCRIPTOR)
    input.description?.let { objGenerator.field(DESCRIPTION_DESCRIPTOR, it) }
    input.displayName?.let { objGenerator.field(DISPLAYNAME_DESCRIPTOR, it) }
    objGenerator.field(NAME_DESCRIPTOR, input.name)
    objGenerator.endStruct()
    return serializer.toByteArray()
}
