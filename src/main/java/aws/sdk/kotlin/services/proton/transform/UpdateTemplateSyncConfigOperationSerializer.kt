package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.UpdateTemplateSyncConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateTemplateSyncConfigOperationSerializer : HttpSerialize<UpdateTemplateSyncConfigRequest> {

    override suspend fun serialize(context: ExecutionContext, input: UpdateTemplateSyncConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        // The body is always a byte array, even for an empty request object, so the JSON content
        // type is normally added; setMissing keeps a Content-Type already present.
        builder.body = ByteArrayContent(serializeUpdateTemplateSyncConfigOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
