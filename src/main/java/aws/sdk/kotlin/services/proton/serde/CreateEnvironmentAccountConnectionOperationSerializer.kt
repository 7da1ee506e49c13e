/*
 * Turns a CreateEnvironmentAccountConnectionRequest into an HTTP request. It is a POST to the root
 * path, whose body is the bytes produced by
 * serializeCreateEnvironmentAccountConnectionOperationBody, labelled with a JSON 1.0 content type.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentAccountConnectionRequest
import aws.sdk.kotlin.services.proton.transform.serializeCreateEnvironmentAccountConnectionOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateEnvironmentAccountConnectionOperationSerializer : HttpSerializer.NonStreaming<CreateEnvironmentAccountConnectionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateEnvironmentAccountConnectionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed. Nothing from the input goes into the URL, so every field travels in
        // the body.
        builder.url.path.encoded = "/"

        val payload = serializeCreateEnvironmentAccountConnectionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is only added for a non-empty body. setMissing keeps any value already set
        // rather than overwriting it.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
