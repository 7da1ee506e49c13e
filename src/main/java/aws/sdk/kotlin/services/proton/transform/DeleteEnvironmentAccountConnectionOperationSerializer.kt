/*
 * Builds the HTTP request for the delete-environment-account-connection call. It is a POST to the
 * root path whose body is the byte array returned by
 * serializeDeleteEnvironmentAccountConnectionOperationBody.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentAccountConnectionRequest
import aws.sdk.kotlin.services.proton.serde.serializeDeleteEnvironmentAccountConnectionOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteEnvironmentAccountConnectionOperationSerializer : HttpSerialize<DeleteEnvironmentAccountConnectionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteEnvironmentAccountConnectionRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            // The path is fixed, so no request field is placed in the URL.
            path.encoded = "/"
        }

        val payload = serializeDeleteEnvironmentAccountConnectionOperationBody(context, input)
        body = ByteArrayContent(payload)
        // setMissing fills Content-Type only when no earlier step has set it, so an existing value
        // is kept.
        if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/x-amz-json-1.0")
    }
}
