/*
 * Builds the HTTP request for GetAccountSettings as a POST to the root path, with no body and no
 * headers set here. The input is never read, so every request this serializer produces is the
 * same.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetAccountSettingsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetAccountSettingsOperationSerializer : HttpSerializer.NonStreaming<GetAccountSettingsRequest> {
    override fun serialize(context: ExecutionContext, input: GetAccountSettingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path.encoded = "/" }
        
        
        return builder
    }
}
