package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetRepositoryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetRepositoryOperationSerializer : HttpSerialize<GetRepositoryRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetRepositoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Method and path are fixed for this operation, and all input travels in the JSON body.
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        val payload = serializeGetRepositoryOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type set earlier. The JSON type is added only when the body
        // isn't HttpBody.Empty.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}
