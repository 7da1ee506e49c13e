/*
 * Builds the HTTP request for the DeleteServiceTemplateVersion call. The serializer class sets the
 * method and path and delegates the body to serializeDeleteServiceTemplateVersionOperationBody,
 * which writes the request's three string fields as one JSON object.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceTemplateVersionRequest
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

public class DeleteServiceTemplateVersionOperationSerializer : HttpSerialize<DeleteServiceTemplateVersionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteServiceTemplateVersionRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path.encoded = "/"
            }
            body = ByteArrayContent(serializeDeleteServiceTemplateVersionOperationBody(context, input))
            // setMissing keeps any Content-Type already on the builder and adds the JSON 1.0 type
            // only when none is set.
            if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
    }
}

/**
 * Fields are written in descriptor order, and a null property is left out rather than written as
 * JSON null. For example, majorVersion "2", minorVersion null and templateName "svc" give
 * {"majorVersion":"2","templateName":"svc"}.
 */
internal fun serializeDeleteServiceTemplateVersionOperationBody(context: ExecutionContext, input: DeleteServiceTemplateVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
        val MINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("minorVersion"))
        val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))

        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(MAJORVERSION_DESCRIPTOR)
            field(MINORVERSION_DESCRIPTOR)
            field(TEMPLATENAME_DESCRIPTOR)
        }

        serializer.beginStruct(OBJ_DESCRIPTOR)
            .apply {
                input.majorVersion?.let { field(MAJORVERSION_DESCRIPTOR, it) }
                input.minorVersion?.let { field(MINORVERSION_DESCRIPTOR, it) }
                input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
            }
            .endStruct()
    }
    // The bytes are read after endStruct has closed the object, so the array holds a complete JSON
    // document.
    return serializer.toByteArray()
}
