package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetComponentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetComponentOperationSerializer : HttpSerializer.NonStreaming<GetComponentRequest> {
    override fun serialize(context: ExecutionContext, input: GetComponentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path.encoded = "/" }
        // The request name travels in the JSON body, not in the path, which always stays "/".
        val payload = serializeGetComponentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The content type is only added when there is a body. setMissing leaves any Content-Type
        // already set on the builder unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        
        
        return builder
    }
}
