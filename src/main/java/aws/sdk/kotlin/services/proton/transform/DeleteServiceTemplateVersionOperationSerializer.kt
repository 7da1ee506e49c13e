package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceTemplateVersionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteServiceTemplateVersionOperationSerializer : HttpSerialize<DeleteServiceTemplateVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteServiceTemplateVersionRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            // Every request goes as a POST to the root path.
            method = HttpMethod.POST
            url {
                path.encoded = "/"
            }
            // A body is always built, even when every input field is null.
            body = ByteArrayContent(serializeDeleteServiceTemplateVersionOperationBody(context, input))
            // setMissing leaves any Content-Type already set on the builder unchanged.
            if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
    }
}
