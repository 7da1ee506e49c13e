/*
 * Builds the HTTP request for GetServiceTemplateVersion: a POST to the root path whose JSON body
 * carries the request's three fields. serialize creates the request builder, gets the body bytes
 * from serializeGetServiceTemplateVersionOperationBody, and then sets the JSON content type.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceTemplateVersionRequest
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

internal class GetServiceTemplateVersionOperationSerializer : HttpSerialize<GetServiceTemplateVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetServiceTemplateVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed at root, so the request's fields travel only in the JSON body,
            // never in the URL.
            path.encoded = "/"
        }
        builder.body = ByteArrayContent(serializeGetServiceTemplateVersionOperationBody(context, input))

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already present on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

/**
 * Writes only the non-null request fields, in the order of the calls below. For example,
 * templateName "t" with majorVersion "1" and no minorVersion yields
 * {"majorVersion":"1","templateName":"t"}, with no null entry.
 */
internal fun serializeGetServiceTemplateVersionOperationBody(context: ExecutionContext, input: GetServiceTemplateVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val MINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("minorVersion"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAJORVERSION_DESCRIPTOR)
        field(MINORVERSION_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.majorVersion?.let { field(MAJORVERSION_DESCRIPTOR, it) }
        input.minorVersion?.let { field(MINORVERSION_DESCRIPTOR, it) }
        input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
