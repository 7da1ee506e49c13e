package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteServiceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteServiceOperationSerializer : HttpSerializer.NonStreaming<DeleteServiceRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteServiceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        // Every request is a POST to the root path, whatever the input.
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

        builder.body = HttpBody.fromBytes(serializeDeleteServiceOperationBody(context, input))

        // Content-Type is added only for a non-empty body, and setMissing leaves any value that is
        // already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
