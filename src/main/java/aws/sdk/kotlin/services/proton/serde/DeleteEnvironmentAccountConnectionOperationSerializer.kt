package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentAccountConnectionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Every request is a POST to the root path, so the URL does not identify the operation.
 */
class DeleteEnvironmentAccountConnectionOperationSerializer : HttpSerializer.NonStreaming<DeleteEnvironmentAccountConnectionRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteEnvironmentAccountConnectionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeDeleteEnvironmentAccountConnectionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        
        // Content-Type is only added when there is a body, and setMissing leaves an existing value
        // in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
