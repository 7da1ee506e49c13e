/*
 * Builds the HTTP request for GetServiceSyncConfig. serialize makes a POST to the root path and
 * takes the request body from serializeGetServiceSyncConfigOperationBody, which writes the
 * request's serviceName as the only field of a JSON object.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceSyncConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Serializer for GetServiceSyncConfig operation
 */
public class GetServiceSyncConfigOperationSerializer : HttpSerializer.NonStreaming<GetServiceSyncConfigRequest> {
    override fun serialize(context: ExecutionContext, input: GetServiceSyncConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeGetServiceSyncConfigOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when the body is not empty, and setMissing leaves any
        // Content-Type header that is already present unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * A fresh serializer and fresh descriptors are built on each call. For a serviceName of "web", the
 * returned bytes hold a JSON object whose serviceName key is "web".
 */
internal fun serializeGetServiceSyncConfigOperationBody(context: ExecutionContext, input: GetServiceSyncConfigRequest): ByteArray {
    val serializer = aws.smithy.kotlin.runtime.serde.json.JsonSerializer()
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(SERVICENAME_DESCRIPTOR, input.serviceName)
    }
    return serializer.toByteArray()
}
