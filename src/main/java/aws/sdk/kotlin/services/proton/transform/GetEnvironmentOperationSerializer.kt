package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetEnvironmentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetEnvironmentOperationSerializer : HttpSerialize<GetEnvironmentRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetEnvironmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every call goes as a POST to "/", with the whole input carried in the JSON body.
        builder.method = HttpMethod.POST
        builder.url { path.encoded = "/" }
        val payload = serializeGetEnvironmentOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps a Content-Type that was already set and adds the JSON 1.0 type only
            // when none exists.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
