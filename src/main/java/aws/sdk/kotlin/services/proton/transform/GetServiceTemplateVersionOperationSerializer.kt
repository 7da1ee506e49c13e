package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceTemplateVersionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetServiceTemplateVersionOperationSerializer : HttpSerialize<GetServiceTemplateVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetServiceTemplateVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The path is always "/", so the request path is the same whatever the input.
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        // A body is always written. When every input field is null, it is an empty JSON object.
        builder.body = ByteArrayContent(serializeGetServiceTemplateVersionOperationBody(context, input))

        // setMissing leaves any Content-Type already on the builder unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}
