/*
 * Builds the HTTP request for the update: a POST to the root path whose body holds the bytes from
 * serializeUpdateEnvironmentTemplateVersionOperationBody, with a JSON content type.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentTemplateVersionRequest
import aws.sdk.kotlin.services.proton.serde.serializeUpdateEnvironmentTemplateVersionOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateEnvironmentTemplateVersionOperationSerializer : HttpSerialize<UpdateEnvironmentTemplateVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateEnvironmentTemplateVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            this.path.encoded = "/"
        }
        builder.body = ByteArrayContent(serializeUpdateEnvironmentTemplateVersionOperationBody(context, input))
        // The header is added only when the body is not HttpBody.Empty. setMissing keeps any
        // Content-Type that is already set, so an earlier value wins over
        // application/x-amz-json-1.0.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
