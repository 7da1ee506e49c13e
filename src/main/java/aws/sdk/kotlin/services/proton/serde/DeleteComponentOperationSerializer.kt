package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteComponentRequest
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

/**
 * Builds the POST request for DeleteComponent; the component's name travels in the JSON body.
 */
internal class DeleteComponentOperationSerializer : HttpSerializer.NonStreaming<DeleteComponentRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteComponentRequest): HttpRequestBuilder {
        // A fresh builder is made on each call, so this serializer keeps no state between
        // requests.
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // Every request uses the root path; the operation is named by the X-Amz-Target header.
        builder.url.path.encoded = "/"

        // The body is assigned before the Empty check below, because that check inspects the body
        // already on the builder.
        val payload = serializeDeleteComponentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // The content type is set only when a body exists, and a value already present is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Builds the JSON body holding the single "name" key of the component to delete.
 */
internal fun serializeDeleteComponentOperationBody(context: ExecutionContext, input: DeleteComponentRequest): ByteArray {
    val serializer = JsonSerializer()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // name is written without a null check, so the request must carry one; the result is e.g.
        // {"name":"comp-a"}.
        field(NAME_DESCRIPTOR, input.name)
    }
    return serializer.toByteArray()
}
