/*
 * Builds the HTTP request for the create-service-template-version call: a POST to the root path
 * whose body is the serialized input, labelled as AWS JSON 1.0.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateServiceTemplateVersionRequest
import aws.sdk.kotlin.services.proton.serde.serializeCreateServiceTemplateVersionOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateServiceTemplateVersionOperationSerializer : HttpSerialize<CreateServiceTemplateVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateServiceTemplateVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder().apply {
            this.method = HttpMethod.POST
            url {
                // The path is fixed, so no field of the input is placed in the URL or query
                // string.
                path.encoded = "/"
            }
        }

        // The whole input is serialized into one byte array before the body is set.
        val payload = serializeCreateServiceTemplateVersionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present untouched.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}
