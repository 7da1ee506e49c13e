/*
 * Builds the HTTP request for DeleteEnvironmentAccountConnection. It is sent as a POST to the root
 * path, and its body is a JSON object holding only the request's id under the key "id", produced
 * by the body function and wrapped as a byte body.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentAccountConnectionRequest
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

class DeleteEnvironmentAccountConnectionOperationSerializer : HttpSerializer.NonStreaming<DeleteEnvironmentAccountConnectionRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteEnvironmentAccountConnectionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every request goes to "/", so the request data travels in the JSON body and not in the
        // path.
        builder.url.path.encoded = "/"
        val payload = serializeDeleteEnvironmentAccountConnectionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        
        // The JSON Content-Type is added only for a non-empty body, and setMissing leaves a
        // Content-Type that is already set unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeDeleteEnvironmentAccountConnectionOperationBody(context: ExecutionContext, input: DeleteEnvironmentAccountConnectionRequest): ByteArray {
	val serializer = JsonSerializer()
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
    }

    // The output for an id of "abc" is {"id":"abc"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(ID_DESCRIPTOR, input.id)
    }
    return serializer.toByteArray()
}
