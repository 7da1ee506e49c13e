package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateRepositoryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateRepositoryOperationSerializer : HttpSerializer.NonStreaming<CreateRepositoryRequest> {
   override fun serialize(context: ExecutionContext, input: CreateRepositoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The request always goes to the root path, and the operation is identified from the JSON
        // body, not the URL.
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeCreateRepositoryOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type a caller already set. An empty body gets no
        // Content-Type.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
