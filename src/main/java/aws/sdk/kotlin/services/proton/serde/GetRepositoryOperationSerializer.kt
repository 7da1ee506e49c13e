/*
 * Builds the GetRepository HTTP request. GetRepositoryOperationSerializer makes a POST to the root
 * path. Its body is encoded by serializeGetRepositoryOperationBody as a JSON object holding the
 * input's name and provider.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetRepositoryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class GetRepositoryOperationSerializer : HttpSerializer.NonStreaming<GetRepositoryRequest> {
    override fun serialize(context: ExecutionContext, input: GetRepositoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // The path is always the bare root, and nothing from the input goes into the URL.
        builder.url.path.encoded = "/"

            builder.body = HttpBody.fromBytes(
                serializeGetRepositoryOperationBody(context, input)
            )

            // Content-Type is added only when the body is not Empty. setMissing keeps any
            // Content-Type already present on the headers.
            if (builder.body !is HttpBody.Empty) {
                builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
            }
        return builder
    }
}

internal fun serializeGetRepositoryOperationBody(context: ExecutionContext, input: GetRepositoryRequest): ByteArray {
    val serializer = JsonSerializer()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("provider"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(PROVIDER_DESCRIPTOR)
    }
    // Keys are written in the order of these field calls. For example, input with name "repo"
    // gives {"name":"repo","provider":...}. Provider is written as the string from its value
    // property.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
            field(NAME_DESCRIPTOR, input.name)
            field(PROVIDER_DESCRIPTOR, input.provider.value)
    }
    return serializer.toByteArray()
}
