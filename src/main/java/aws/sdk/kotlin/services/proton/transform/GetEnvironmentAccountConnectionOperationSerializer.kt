/*
 * Builds the HTTP request for fetching an environment account connection. serialize creates a POST
 * to path "/" whose body is the JSON produced by
 * serializeGetEnvironmentAccountConnectionOperationBody. The input travels only in the body, not
 * in the path, query or headers.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetEnvironmentAccountConnectionRequest
import aws.sdk.kotlin.services.proton.serde.serializeGetEnvironmentAccountConnectionOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class GetEnvironmentAccountConnectionOperationSerializer : HttpSerialize<GetEnvironmentAccountConnectionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetEnvironmentAccountConnectionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        // Content-Type is added only when the body is not Empty, and setMissing leaves any
        // Content-Type already present unchanged.
        builder.body = ByteArrayContent(serializeGetEnvironmentAccountConnectionOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Writes a JSON object with at most the "id" member. When input.id is null the member is left out
 * and the result is {}, while an id of "abc" gives {"id":"abc"}.
 */
internal fun serializeGetEnvironmentAccountConnectionOperationBody(context: ExecutionContext, input: GetEnvironmentAccountConnectionRequest): ByteArray {
    val serializer = JsonSerializer()
    // These descriptors are built anew on each call, and the field is written under the name "id".
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.id?.let { field(ID_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
