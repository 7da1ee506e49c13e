/*
 * Turns a ListServiceInstanceOutputsRequest into an HTTP POST to the root path. The serializer
 * class sets the method and path, takes the JSON bytes from
 * serializeListServiceInstanceOutputsOperationBody and sets them as the body. It then adds the
 * JSON content type unless one is already present. The body function rebuilds its field
 * descriptors on each call and writes the two names plus an optional paging token.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListServiceInstanceOutputsRequest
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

internal class ListServiceInstanceOutputsOperationSerializer : HttpSerializer.NonStreaming<ListServiceInstanceOutputsRequest> {
    override fun serialize(context: ExecutionContext, input: ListServiceInstanceOutputsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // The path is the same for every request; no input value goes into the URL.
        builder.url.path.encoded = "/"

        val payload = serializeListServiceInstanceOutputsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves an existing Content-Type unchanged, and an empty body gets no content
        // type.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Writes the service and instance names, and nextToken only when a page after the first is asked
 * for.
 */
internal fun serializeListServiceInstanceOutputsOperationBody(context: ExecutionContext, input: ListServiceInstanceOutputsRequest): ByteArray {
    val serializer = JsonSerializer()
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SERVICEINSTANCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceInstanceName"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SERVICEINSTANCENAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Keys are written in this order. With nextToken null and names "i" and "s", the body is
        // {"serviceInstanceName":"i","serviceName":"s"}.
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        field(SERVICEINSTANCENAME_DESCRIPTOR, input.serviceInstanceName)
        field(SERVICENAME_DESCRIPTOR, input.serviceName)
    }
    return serializer.toByteArray()
}
