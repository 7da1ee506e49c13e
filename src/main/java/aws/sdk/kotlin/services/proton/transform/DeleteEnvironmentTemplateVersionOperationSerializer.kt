/*
 * Builds the HTTP request for deleting an environment template version. It is a POST to the root
 * path whose body holds the bytes produced by
 * serializeDeleteEnvironmentTemplateVersionOperationBody from the context and input, with a JSON
 * 1.0 content type added.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentTemplateVersionRequest
import aws.sdk.kotlin.services.proton.serde.serializeDeleteEnvironmentTemplateVersionOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteEnvironmentTemplateVersionOperationSerializer : HttpSerialize<DeleteEnvironmentTemplateVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteEnvironmentTemplateVersionRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path.encoded = "/"
            }
            body = ByteArrayContent(serializeDeleteEnvironmentTemplateVersionOperationBody(context, input))
            if (body !is HttpBody.Empty) {
                // setMissing leaves any Content-Type already on the builder unchanged and adds
                // this value only when none exists.
                headers.setMissing("Content-Type", "application/x-amz-json-1.0")
            }
        }
    }
}
