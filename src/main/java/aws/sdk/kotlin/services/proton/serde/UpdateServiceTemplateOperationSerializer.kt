package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateServiceTemplateRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateServiceTemplateOperationSerializer : HttpSerializer.NonStreaming<UpdateServiceTemplateRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateServiceTemplateRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.POST
            // The path is fixed, so every request field travels in the JSON body.
            url.path.encoded = "/"
            val payload = serializeUpdateServiceTemplateOperationBody(context, input)
            body = HttpBody.fromBytes(payload)

            // setMissing keeps any Content-Type already set on the request. The header is only
            // added when there is a body.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/x-amz-json-1.0")
            }
        }
}
