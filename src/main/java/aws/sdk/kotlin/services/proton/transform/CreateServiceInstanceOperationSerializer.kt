/*
 * Builds the HTTP request for CreateServiceInstance: a POST to the root path whose body is the
 * serialized request as JSON bytes.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateServiceInstanceRequest
import aws.sdk.kotlin.services.proton.serde.serializeCreateServiceInstanceOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateServiceInstanceOperationSerializer : HttpSerialize<CreateServiceInstanceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateServiceInstanceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        // Body encoding is delegated to the shared serde function, which also receives the
        // execution context.
        val payload = serializeCreateServiceInstanceOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present and adds the awsJson 1.0 type only
            // when none is set.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
