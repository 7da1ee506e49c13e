package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetTemplateSyncConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Every call is a POST to "/", and the operation goes in the JSON body.
 */
class GetTemplateSyncConfigOperationSerializer : HttpSerializer.NonStreaming<GetTemplateSyncConfigRequest> {
    override fun serialize(context: ExecutionContext, input: GetTemplateSyncConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeGetTemplateSyncConfigOperationBody(context, input))
        // Content-Type is set only when there is a body. setMissing leaves alone any value that
        // was set earlier.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
