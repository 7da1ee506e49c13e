package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetRepositorySyncStatusRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * [HttpSerialize] implementation for [GetRepositorySyncStatusRequest]
 */
internal class GetRepositorySyncStatusOperationSerializer : HttpSerialize<GetRepositorySyncStatusRequest> {

    override suspend fun serialize(context: ExecutionContext, input: GetRepositorySyncStatusRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path.encoded = "/"
        }
        // The body is always set from the serialized request, even when the request has no
        // members.
        val payload = serializeGetRepositorySyncStatusOperationBody(context, input)
        body = ByteArrayContent(payload)
        // Content-Type is only sent with a body, and setMissing keeps any value already set
        // earlier.
        if (body !is HttpBody.Empty) {
            headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
    }

}
