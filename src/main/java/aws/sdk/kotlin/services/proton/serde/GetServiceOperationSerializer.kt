/*
 * Builds the POST request that fetches a service: the request's name goes into a JSON body shaped
 * like {"name": ...}, sent to the root path. The JSON content type is attached to that body.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

public class GetServiceOperationSerializer : HttpSerializer.NonStreaming<GetServiceRequest> {
    override fun serialize(context: ExecutionContext, input: GetServiceRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST

        url {
            path.encoded = "/"
        }

        val builder = this
        val payload = serializeGetServiceOperationBody(context, input)
        body = HttpBody.fromBytes(payload)

        // The content type is added only when a body exists, and setMissing keeps any Content-Type
        // already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
    }
}

/**
 * Descriptors are rebuilt on each call. The object descriptor lists the single field so the
 * serializer can write it under the JSON key "name".
 */
internal fun serializeGetServiceOperationBody(context: ExecutionContext, input: GetServiceRequest): ByteArray {
    val serializer = JsonSerializer()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        field(NAME_DESCRIPTOR, input.name)
    }.endStruct()

    return serializer.toByteArray()
}
