package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceSyncBlockerSummaryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetServiceSyncBlockerSummaryOperationSerializer : HttpSerializer.NonStreaming<GetServiceSyncBlockerSummaryRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: GetServiceSyncBlockerSummaryRequest
    ): HttpRequestBuilder = HttpRequestBuilder().apply {
        // Every request is a POST to "/", so the path carries no operation-specific segment.
        method = HttpMethod.POST

        url {
            path.encoded = "/"
        }

        val builder = this
        val payload = serializeGetServiceSyncBlockerSummaryOperationBody(context, input)
        body = HttpBody.fromBytes(payload)

        // The JSON Content-Type is added only for a non-empty body, and setMissing leaves any
        // Content-Type already present unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
    }
}
