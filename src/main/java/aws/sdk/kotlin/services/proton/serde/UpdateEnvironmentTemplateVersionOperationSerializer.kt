package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentTemplateVersionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateEnvironmentTemplateVersionOperationSerializer : HttpSerializer.NonStreaming<UpdateEnvironmentTemplateVersionRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateEnvironmentTemplateVersionRequest):HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every request goes as a POST to the root path, whatever the input.
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

    val payload = serializeUpdateEnvironmentTemplateVersionOperationBody(context, input)
    builder.body = HttpBody.fromBytes(payload)
    // Content-Type is only added for a non-empty body. setMissing keeps any value already present
    // on the builder.
    if (builder.body !is HttpBody.Empty) {
        builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
    }

        return builder
    }
}
