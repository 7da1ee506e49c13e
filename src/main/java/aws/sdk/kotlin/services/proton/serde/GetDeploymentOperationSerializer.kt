package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetDeploymentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds the POST request for GetDeployment; the deployment's id, and the names of the resource
 * it deployed when given, travel in the JSON body.
 */
internal class GetDeploymentOperationSerializer : HttpSerializer.NonStreaming<GetDeploymentRequest> {
    override fun serialize(context: ExecutionContext, input: GetDeploymentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // Every request uses the root path; the operation is named by the X-Amz-Target header.
        builder.url.path.encoded = "/"

        val payload = serializeGetDeploymentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // The content type is set only when a body exists, and a value already present is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
