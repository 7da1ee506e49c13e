package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetRepositoryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetRepositoryOperationSerializer : HttpSerializer.NonStreaming<GetRepositoryRequest> {
    override fun serialize(context: ExecutionContext, input: GetRepositoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // All requests go to the root path; the operation is identified by headers, not by the
        // URL.
        builder.url.path.encoded = "/"

            builder.body = HttpBody.fromBytes(
                serializeGetRepositoryOperationBody(context, input)
            )

            // Content-Type is set only for a non-empty body and never overrides a value already
            // present.
            if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
            }
        return builder
    }
}
