/*
 * Builds the HTTP request for GetResourcesSummary as a bare POST to the root path.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetResourcesSummaryRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetResourcesSummaryOperationSerializer : HttpSerialize<GetResourcesSummaryRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetResourcesSummaryRequest): HttpRequestBuilder {
        // No field of the input is read, so every request is the same: this code sets no query,
        // headers or body.
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        return builder
    }
}
