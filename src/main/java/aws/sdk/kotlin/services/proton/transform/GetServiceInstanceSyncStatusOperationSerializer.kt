/*
 * Builds the HTTP request for the get-service-instance-sync-status call: a POST to the root path
 * whose body is the JSON written by the operation's body serializer.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceInstanceSyncStatusRequest
import aws.sdk.kotlin.services.proton.serde.serializeGetServiceInstanceSyncStatusOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializer implementation for [GetServiceInstanceSyncStatusRequest]
 */
public class GetServiceInstanceSyncStatusOperationSerializer : HttpSerialize<GetServiceInstanceSyncStatusRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetServiceInstanceSyncStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is always "/", so nothing about the operation is carried in the URL.
            path.encoded = "/"
        }
        val payload = serializeGetServiceInstanceSyncStatusOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // The JSON content type is added only for a non-empty body, and setMissing leaves any
        // Content-Type set earlier unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
