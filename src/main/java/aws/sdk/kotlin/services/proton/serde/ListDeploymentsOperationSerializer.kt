package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListDeploymentsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the POST request for ListDeployments; the operation is chosen by headers elsewhere, so
 * the path is always "/".
 */
internal class ListDeploymentsOperationSerializer : HttpSerializer.NonStreaming<ListDeploymentsRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: ListDeploymentsRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url.path.encoded = "/"
        val serializedPayload = serializeListDeploymentsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(serializedPayload)

        // Only a non-empty body gets the JSON 1.0 content type, and an existing value is never
        // overwritten.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")

        return builder
    }
}
