/*
 * Builds the HTTP request for creating an environment template: a POST to the root path, with the
 * request serialized into bytes as the body and tagged with the AWS JSON 1.0 content type.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentTemplateRequest
import aws.sdk.kotlin.services.proton.serde.serializeCreateEnvironmentTemplateOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateEnvironmentTemplateOperationSerializer : HttpSerialize<CreateEnvironmentTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateEnvironmentTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        // The whole input goes into the body, because this serializer binds nothing to the path,
        // query or headers.
        val payload = serializeCreateEnvironmentTemplateOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder untouched, so only an
            // unset header gets the JSON type.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
