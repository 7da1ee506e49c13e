/*
 * Builds the HTTP request for the GetServiceTemplate call. The serialize method fixes the method
 * and path, then hands the request object to serializeGetServiceTemplateOperationBody. That
 * function encodes the request's name as a one-field JSON object. The resulting bytes become the
 * request body.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceTemplateRequest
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
import aws.smithy.kotlin.runtime.serde.serializeStruct

class GetServiceTemplateOperationSerializer : HttpSerializer.NonStreaming<GetServiceTemplateRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: GetServiceTemplateRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every call of this operation is a POST to the root path, so the path carries no request
        // data and all of it travels in the JSON body.
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

        val payload = serializeGetServiceTemplateOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The JSON 1.0 content type is only attached when the body is not empty.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
            return builder
    }
}

internal fun serializeGetServiceTemplateOperationBody(context: ExecutionContext, input: GetServiceTemplateRequest): ByteArray {
    val serializer = JsonSerializer()

    // The descriptors are local values rebuilt on each call, so no serializer state is shared
    // between requests.
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A request whose name is "web" encodes as a JSON object whose single key "name" maps to
        // "web".
        field(NAME_DESCRIPTOR, input.name)
    }

    return serializer.toByteArray()
}
