/*
 * Builds the HTTP request for an environment template version update as a POST to path "/" with
 * every input field in a JSON body. `serialize` sets the method and path, gets the body bytes from
 * the body function, and then adds a Content-Type header. The body function declares one
 * descriptor per JSON key, opens a struct, writes the fields, and closes it before returning the
 * bytes.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentTemplateVersionRequest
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

class UpdateEnvironmentTemplateVersionOperationSerializer : HttpSerializer.NonStreaming<UpdateEnvironmentTemplateVersionRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateEnvironmentTemplateVersionRequest):HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

    val payload = serializeUpdateEnvironmentTemplateVersionOperationBody(context, input)
    builder.body = HttpBody.fromBytes(payload)
    // Content-Type is added only when there is a body, and `setMissing` leaves any value already
    // on the builder unchanged.
    if (builder.body !is HttpBody.Empty) {
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
    }

        return builder
    }
}

internal fun serializeUpdateEnvironmentTemplateVersionOperationBody(context: ExecutionContext, input: UpdateEnvironmentTemplateVersionRequest):ByteArray {
    val serializer = JsonSerializer()

        // Each descriptor's serial name is the exact JSON key written for that field.
        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val MINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("minorVersion"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(DESCRIPTION_DESCRIPTOR)
    field(MAJORVERSION_DESCRIPTOR)
    field(MINORVERSION_DESCRIPTOR)
    field(STATUS_DESCRIPTOR)
    field(TEMPLATENAME_DESCRIPTOR)
}
    val objGenerator = serializer.beginStruct(OBJ_DESCRIPTOR)
    // `description` and `status` are written only when non-null, while the three version and name
    // fields are always written. For example, with `description` null and `status` set, the object
    // has four keys, and `status` appears as its `value` string.
    input.description?.let { objGenerator.field(DESCRIPTION_DESCRIPTOR, it) }
    objGenerator.field(MAJORVERSION_DESCRIPTOR, input.majorVersion)
    objGenerator.field(MINORVERSION_DESCRIPTOR, input.minorVersion)
    input.status?.let { objGenerator.field(STATUS_DESCRIPTOR, it.value) }
    objGenerator.field(TEMPLATENAME_DESCRIPTOR, input.templateName)
    // The struct must be closed before `toByteArray`, so that the bytes form a complete JSON
    // object.
    objGenerator.endStruct()
    return serializer.toByteArray()
}
