/*
 * Builds the HTTP request for the ListServiceTemplates call. serialize sets a POST to path "/" and
 * gets the body from serializeListServiceTemplatesOperationBody, which writes a JSON object
 * holding only the paging fields the caller has set. The JSON 1.0 Content-Type header is added
 * only when the body is not HttpBody.Empty, and setMissing leaves any Content-Type already on the
 * builder in place.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListServiceTemplatesRequest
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

internal class ListServiceTemplatesOperationSerializer : HttpSerializer.NonStreaming<ListServiceTemplatesRequest> {

    override fun serialize(context: ExecutionContext, input: ListServiceTemplatesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url.path.encoded = "/"
        val payload = serializeListServiceTemplatesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The header depends on the body, so it must be set after the body is assigned.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeListServiceTemplatesOperationBody(context: ExecutionContext, input: ListServiceTemplatesRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call and give the JSON key names and value kinds that
    // serializeStruct writes.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out of the object rather than written as null, so maxResults = 10
        // with no nextToken gives {"maxResults":10}, and a request with neither field gives {}.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
