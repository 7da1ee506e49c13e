/*
 * Turns a ListEnvironmentOutputsRequest into an HTTP request. The serializer class fixes the
 * method, path and content type, and serializeListEnvironmentOutputsOperationBody supplies the
 * JSON bytes. Those bytes hold the environment name and, when paging, the token for the next page.
 * The class calls the body function once per request and wraps its output as the request body.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListEnvironmentOutputsRequest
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

internal class ListEnvironmentOutputsOperationSerializer : HttpSerializer.NonStreaming<ListEnvironmentOutputsRequest> {
    override fun serialize(context: ExecutionContext, input: ListEnvironmentOutputsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // The path stays at the root for every input, and nothing from the request goes into the
        // URL.
        builder.url.path.encoded = "/"

        val payload = serializeListEnvironmentOutputsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // setMissing keeps any Content-Type already on the builder. The check leaves the header
        // off when the body is empty.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Builds the JSON request body for one page of ListEnvironmentOutputs. nextToken is left out for
 * the first page.
 */
internal fun serializeListEnvironmentOutputsOperationBody(context: ExecutionContext, input: ListEnvironmentOutputsRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentName"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTNAME_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Keys are written in call order. With nextToken "t" the body is
        // {"environmentName":...,"nextToken":"t"}.
        field(ENVIRONMENTNAME_DESCRIPTOR, input.environmentName)
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
