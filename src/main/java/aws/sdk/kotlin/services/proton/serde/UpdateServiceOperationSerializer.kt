/*
 * Serializes an UpdateServiceRequest into an HTTP request. The class sets the method, path, body
 * and content type, and leaves the JSON body to serializeUpdateServiceOperationBody, which returns
 * plain bytes. The body lists description, name and spec in that order and skips null optional
 * members.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateServiceRequest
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

internal class UpdateServiceOperationSerializer : HttpSerializer.NonStreaming<UpdateServiceRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateServiceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every request is a POST to the root path; the body alone carries the input.
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeUpdateServiceOperationBody(context, input))
        // Content-Type is set only when the body isn't HttpBody.Empty, and setMissing leaves one
        // already present untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Builds the JSON body: the name, and only those of description and spec that are set.
 */
internal fun serializeUpdateServiceOperationBody(context: ExecutionContext, input: UpdateServiceRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor maps a member to its JSON key and string kind, and each is registered in
    // OBJ_DESCRIPTOR.
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spec"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SPEC_DESCRIPTOR)
    }
    // For name "svc" and spec "s" with no description, the body is {"name":"svc","spec":"s"}; with
    // only name set it is {"name":"svc"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        field(NAME_DESCRIPTOR, input.name)
        input.spec?.let { field(SPEC_DESCRIPTOR, it) }
    }
    // The bytes are taken only after serializeStruct has closed the object.
    return serializer.toByteArray()
}
