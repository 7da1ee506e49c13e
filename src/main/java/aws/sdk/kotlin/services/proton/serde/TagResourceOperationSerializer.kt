/*
 * Builds the HTTP request for the TagResource operation. The serializer class sets a POST to the
 * root path, then calls the body function, which writes the request's resource ARN and tag list as
 * one JSON object and returns its bytes. Those bytes become the request body, with the JSON 1.0
 * content type. Descriptors are created anew on every call, so nothing is shared between requests.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.TagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTagResourceOperationBody(context: ExecutionContext, input: TagResourceRequest): ByteArray {
    val serializer = JsonSerializer()

    // Each descriptor pairs a serial kind with its JSON key. The same instances must be registered
    // in the object descriptor and used in the field writes below.
    val RESOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESOURCEARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(RESOURCEARN_DESCRIPTOR, input.resourceArn)
        // Every tag becomes one element of the "tags" array, written by serializeTagDocument. An
        // empty tag list yields an empty array rather than a missing key.
        listField(TAGS_DESCRIPTOR) {
            for (el0 in input.tags) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
            }
        }
    }

    return serializer.toByteArray()
}

internal class TagResourceOperationSerializer : HttpSerializer.NonStreaming<TagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: TagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // The path is fixed at the root, so no value from the input is placed in the URL.
        builder.url.path.encoded = "/"

        val payload = serializeTagResourceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // The Content-Type is only added alongside a non-empty body, and it is left as is if one
        // was already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
