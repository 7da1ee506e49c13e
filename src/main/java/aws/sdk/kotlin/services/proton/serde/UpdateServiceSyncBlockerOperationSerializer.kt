/*
 * Produces the UpdateServiceSyncBlocker request: a POST to the root path whose JSON body holds the
 * blocker's id and resolvedReason. That body is built by
 * serializeUpdateServiceSyncBlockerOperationBody. Both fields are written unconditionally, with no
 * null check.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateServiceSyncBlockerRequest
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

internal class UpdateServiceSyncBlockerOperationSerializer : HttpSerializer.NonStreaming<UpdateServiceSyncBlockerRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateServiceSyncBlockerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every request is a POST to the root path; the body alone carries the input.
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeUpdateServiceSyncBlockerOperationBody(context, input))
        // Content-Type is added only for a body that isn't HttpBody.Empty, and setMissing keeps
        // any value already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Builds the JSON body, for example {"id":"b1","resolvedReason":"fixed"}.
 */
internal fun serializeUpdateServiceSyncBlockerOperationBody(context: ExecutionContext, input: UpdateServiceSyncBlockerRequest): ByteArray {
    val serializer = JsonSerializer()
    // Both descriptors have string kind and use the JSON keys id and resolvedReason.
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val RESOLVEDREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resolvedReason"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(RESOLVEDREASON_DESCRIPTOR)
    }
    // Both values go straight to field without a null check, so every body written here carries
    // both keys, with id first.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(ID_DESCRIPTOR, input.id)
        field(RESOLVEDREASON_DESCRIPTOR, input.resolvedReason)
    }
    // The bytes are read after serializeStruct has closed the object.
    return serializer.toByteArray()
}
