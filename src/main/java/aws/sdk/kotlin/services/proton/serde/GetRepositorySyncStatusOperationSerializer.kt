/*
 * Builds the GetRepositorySyncStatus HTTP request as a POST to the root path. The body is the JSON
 * produced by serializeGetRepositorySyncStatusOperationBody from the transform package.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetRepositorySyncStatusRequest
import aws.sdk.kotlin.services.proton.transform.serializeGetRepositorySyncStatusOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetRepositorySyncStatusOperationSerializer : HttpSerializer.NonStreaming<GetRepositorySyncStatusRequest> {
    override fun serialize(context: ExecutionContext, input: GetRepositorySyncStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url.path.encoded = "/"

            // The encoded bytes become the whole request body; nothing from the input goes into
            // the path or query.
            builder.body = HttpBody.fromBytes(
                serializeGetRepositorySyncStatusOperationBody(context, input)
            )

            // The JSON 1.0 Content-Type is added only for a non-Empty body. It never replaces a
            // Content-Type that is already set.
            if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
            }
        return builder
    }
}
