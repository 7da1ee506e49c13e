package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListComponentsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the POST request for ListComponents; every input field travels in the JSON body, so the
 * path stays fixed.
 */
internal class ListComponentsOperationSerializer : HttpSerializer.NonStreaming<ListComponentsRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: ListComponentsRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url.path.encoded = "/"
        val serializedPayload = serializeListComponentsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(serializedPayload)

        // setMissing keeps any Content-Type a caller or interceptor already set; an empty body
        // gets no Content-Type at all.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")

        return builder
    }
}
