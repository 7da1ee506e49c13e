/*
 * Builds the GetServiceSyncConfig HTTP request: a POST to path "/" whose body is the JSON payload
 * produced by serializeGetServiceSyncConfigOperationBody.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceSyncConfigRequest
import aws.sdk.kotlin.services.proton.serde.serializeGetServiceSyncConfigOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetServiceSyncConfigOperationSerializer : HttpSerialize<GetServiceSyncConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetServiceSyncConfigRequest) = HttpRequestBuilder()
        .apply {
            method = HttpMethod.POST
            url {
                path.encoded = "/"
            }
            val payload = serializeGetServiceSyncConfigOperationBody(context, input)
            body = ByteArrayContent(payload)
            // Content-Type is added only for a non-empty body, and setMissing keeps any value that
            // an earlier step has already placed.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/x-amz-json-1.0")
            }
        }
}
