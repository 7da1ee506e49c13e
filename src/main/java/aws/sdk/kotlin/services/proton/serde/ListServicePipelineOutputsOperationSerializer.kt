/*
 * Turns a ListServicePipelineOutputsRequest into a POST request whose JSON body holds the service
 * name and, when present, the page token. The serializer class sets the method, path and
 * Content-Type around the bytes returned by the body function below. That function writes its
 * fields through a JsonSerializer.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListServicePipelineOutputsRequest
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

internal class ListServicePipelineOutputsOperationSerializer : HttpSerializer.NonStreaming<ListServicePipelineOutputsRequest> {
    override fun serialize(context: ExecutionContext, input: ListServicePipelineOutputsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every request is a POST to the root path; the body alone carries the input.
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeListServicePipelineOutputsOperationBody(context, input))
        // Content-Type is set only for a non-empty body, and setMissing leaves a header that is
        // already there as it is.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Builds the JSON body, for example {"nextToken":"2","serviceName":"svc"}; a first page has no nextToken.
 */
internal fun serializeListServicePipelineOutputsOperationBody(context: ExecutionContext, input: ListServicePipelineOutputsRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are local and rebuilt on each call; each one pairs a JSON key with its kind.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        // serviceName is written without a null check, unlike nextToken.
        field(SERVICENAME_DESCRIPTOR, input.serviceName)
    }
    // The bytes hold the finished object, ready for HttpBody.fromBytes in serialize.
    return serializer.toByteArray()
}
