/*
 * Builds the HTTP request for the GetServiceTemplateVersion call. The serialize method sets a POST
 * to the root path and passes the request to serializeGetServiceTemplateVersionOperationBody. That
 * function writes three string fields into a JSON object, and the bytes become the body. The
 * Content-Type header is set only when that body is not empty.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceTemplateVersionRequest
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

class GetServiceTemplateVersionOperationSerializer : HttpSerializer.NonStreaming<GetServiceTemplateVersionRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: GetServiceTemplateVersionRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"

        // Everything the call needs, template name and both version parts alike, goes in this JSON
        // body, since the path is always "/".
        val payload = serializeGetServiceTemplateVersionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
            return builder
    }
}

internal fun serializeGetServiceTemplateVersionOperationBody(context: ExecutionContext, input: GetServiceTemplateVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The three descriptors and the object descriptor are rebuilt on every call, so nothing is
    // shared between requests.
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val MINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("minorVersion"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAJORVERSION_DESCRIPTOR)
        field(MINORVERSION_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    // Fields are written in the order they are called here. For example, majorVersion "1",
    // minorVersion "0" and templateName "svc" give a JSON object with the keys majorVersion,
    // minorVersion and templateName in that order.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(MAJORVERSION_DESCRIPTOR, input.majorVersion)
        field(MINORVERSION_DESCRIPTOR, input.minorVersion)
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
    }
    return serializer.toByteArray()
}
