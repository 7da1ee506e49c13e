/*
 * Builds the HTTP request for DeleteEnvironment: a POST to "/" whose body is the byte output of
 * serializeDeleteEnvironmentOperationBody.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentRequest
import aws.sdk.kotlin.services.proton.transform.serializeDeleteEnvironmentOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteEnvironmentOperationSerializer : HttpSerializer.NonStreaming<DeleteEnvironmentRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteEnvironmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        val payload = serializeDeleteEnvironmentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        
        // Content-Type is set only when the body is not Empty, and an existing value is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
