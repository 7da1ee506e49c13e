package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceTemplateRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteServiceTemplateOperationSerializer : HttpSerialize<DeleteServiceTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteServiceTemplateRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                // The request goes to the root path. The operation data travels in the JSON body.
                path.encoded = "/"
            }

            body = ByteArrayContent(serializeDeleteServiceTemplateOperationBody(context, input))
            // setMissing keeps any Content-Type the caller already set. An empty body gets no
            // Content-Type.
            if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
    }
}
