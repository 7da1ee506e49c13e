/*
 * Builds the HTTP request for a DeleteService call: a POST to the root path whose JSON body,
 * produced by serializeDeleteServiceOperationBody, carries the request's name, with a JSON 1.0
 * content type added when the body is non-empty.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteServiceRequest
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

internal class DeleteServiceOperationSerializer : HttpSerializer.NonStreaming<DeleteServiceRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteServiceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        // The path is fixed at "/", so nothing about the operation goes in the URL and all input
        // travels in the body.
        builder.url.path.encoded = "/"

        builder.body = HttpBody.fromBytes(serializeDeleteServiceOperationBody(context, input))

        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present and only fills it in when absent.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeDeleteServiceOperationBody(context: ExecutionContext, input: DeleteServiceRequest): ByteArray {
    val serializer = JsonSerializer()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }
    // With input.name "svc", the struct is written as {"name":"svc"}, the only field this body
    // carries.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(NAME_DESCRIPTOR, input.name)
    }

    return serializer.toByteArray()
}
