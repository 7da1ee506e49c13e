package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetTemplateSyncConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetTemplateSyncConfigOperationSerializer : HttpSerialize<GetTemplateSyncConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetTemplateSyncConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Both request fields travel in the JSON body, not in the path or query.
        builder.method = HttpMethod.POST
        builder.url { path.encoded = "/" }
        val payload = serializeGetTemplateSyncConfigOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps a Content-Type that was already set and adds this one only when
            // absent.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
