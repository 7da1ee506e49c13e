/*
 * Builds the HTTP request that lists the versions of one service template. serialize fixes the
 * method and path, gets the body from serializeListServiceTemplateVersionsOperationBody, and
 * labels it as AWS JSON 1.0 content. The body function writes each request field under its JSON
 * key with a JsonSerializer.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListServiceTemplateVersionsRequest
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

internal class ListServiceTemplateVersionsOperationSerializer : HttpSerializer.NonStreaming<ListServiceTemplateVersionsRequest> {
    override fun serialize(context: ExecutionContext, input: ListServiceTemplateVersionsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // Every request uses the root path; the template and page are named in the body.
        builder.url.path.encoded = "/"

        // The body is built before the header check, because that check looks at the body type.
        val payload = serializeListServiceTemplateVersionsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // setMissing keeps any Content-Type already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Builds the JSON request body. templateName is always written; majorVersion, maxResults and
 * nextToken only when set, so no majorVersion lists the versions of every major version.
 */
internal fun serializeListServiceTemplateVersionsOperationBody(context: ExecutionContext, input: ListServiceTemplateVersionsRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    // maxResults is the only field written as an Integer; the others are strings.
    val MAXRESULTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    // The object descriptor lists all four fields, matching the keys written in the block below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAJORVERSION_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.majorVersion?.let { field(MAJORVERSION_DESCRIPTOR, it) }
        // A maxResults of 5 is written as "maxResults":5; a null one leaves the key out entirely
        // rather than writing null.
        input.maxResults?.let { field(MAXRESULTS_DESCRIPTOR, it) }
        // nextToken is passed through unchanged, as an opaque string.
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        // templateName is written last, after the optional fields.
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
    }
    // The result is the full JSON object as bytes, for HttpBody.fromBytes in serialize.
    return serializer.toByteArray()
}
