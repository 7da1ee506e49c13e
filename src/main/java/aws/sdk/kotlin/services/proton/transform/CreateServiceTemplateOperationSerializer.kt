package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateServiceTemplateRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateServiceTemplateOperationSerializer : HttpSerialize<CreateServiceTemplateRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: CreateServiceTemplateRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        val payload = serializeCreateServiceTemplateOperationBody(context, input)
        // The body is always ByteArrayContent, so the Content-Type check below applies to every
        // request.
        builder.body = ByteArrayContent(payload)

        // default Content-Type
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves a Content-Type that is already on the request unchanged and only
            // fills in this JSON default when none is present.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
   }
}
