/*
 * Builds the HTTP request for getting an environment template version: a POST to "/" whose body is
 * a JSON object holding the request fields that are set. `serialize` creates the request builder
 * and gets the body bytes from `serializeGetEnvironmentTemplateVersionOperationBody`. It then adds
 * the JSON 1.0 content type only when no Content-Type header is already present.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetEnvironmentTemplateVersionRequest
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

class GetEnvironmentTemplateVersionOperationSerializer : HttpSerialize<GetEnvironmentTemplateVersionRequest> {

    override suspend fun serialize(context: ExecutionContext, input: GetEnvironmentTemplateVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // No input goes in the path or query; everything is carried in the body.
            path.encoded = "/"
        }

        val payload = serializeGetEnvironmentTemplateVersionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // `setMissing` leaves an existing Content-Type header untouched.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

internal fun serializeGetEnvironmentTemplateVersionOperationBody(context: ExecutionContext, input: GetEnvironmentTemplateVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val MINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("minorVersion"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    // Each field written below must be registered in this object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAJORVERSION_DESCRIPTOR)
        field(MINORVERSION_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out rather than written as JSON null. For example, templateName
        // "web" and majorVersion "1" with no minorVersion give
        // {"majorVersion":"1","templateName":"web"}.
        input.majorVersion?.let { field(MAJORVERSION_DESCRIPTOR, it) }
        input.minorVersion?.let { field(MINORVERSION_DESCRIPTOR, it) }
        input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
    }
    // Returns the finished JSON text as bytes for the ByteArrayContent body.
    return serializer.toByteArray()
}
