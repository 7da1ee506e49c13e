/*
 * Builds the HTTP request for CreateEnvironmentTemplateVersion as a POST to the root path, with a
 * body produced by the serde helper from the whole input.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentTemplateVersionRequest
import aws.sdk.kotlin.services.proton.serde.serializeCreateEnvironmentTemplateVersionOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateEnvironmentTemplateVersionOperationSerializer : HttpSerialize<CreateEnvironmentTemplateVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateEnvironmentTemplateVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeCreateEnvironmentTemplateVersionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // Content-Type is set only when the body is not HttpBody.Empty, and setMissing leaves any
        // Content-Type header already present unchanged.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
