/*
 * Turns a ListServicesRequest into a POST request with a JSON body holding the optional page size
 * and page token. serialize sets the method, path and Content-Type around the bytes returned by
 * serializeListServicesOperationBody, which writes only the fields that are set.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListServicesRequest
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

internal class ListServicesOperationSerializer : HttpSerializer.NonStreaming<ListServicesRequest> {
    override fun serialize(context: ExecutionContext, input: ListServicesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every request is a POST to the root path; the body alone carries the input.
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        builder.body = HttpBody.fromBytes(serializeListServicesOperationBody(context, input))
        // Content-Type is added only for a non-empty body and never overwrites a header already
        // present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Builds the JSON body; a first page with no size set is an empty object, {}.
 */
internal fun serializeListServicesOperationBody(context: ExecutionContext, input: ListServicesRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    // Both fields are optional, so the struct can be written with no members at all.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A maxResults of 10 with no token gives {"maxResults":10}; adding a token "t" gives
        // {"maxResults":10,"nextToken":"t"}.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    // The bytes are handed back to serialize for HttpBody.fromBytes.
    return serializer.toByteArray()
}
