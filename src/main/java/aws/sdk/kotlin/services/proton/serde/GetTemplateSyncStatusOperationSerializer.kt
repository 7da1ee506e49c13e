/*
 * Builds a GetTemplateSyncStatus HTTP request: a POST to the root path whose JSON body holds the
 * template name, type and version. serialize creates the request builder and calls the body
 * function, which writes the three keys through their descriptors and returns the bytes.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetTemplateSyncStatusRequest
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

/**
 * Holds no state, so one instance can serve any number of requests.
 */
internal class GetTemplateSyncStatusOperationSerializer : HttpSerializer.NonStreaming<GetTemplateSyncStatusRequest> {
    override fun serialize(context: ExecutionContext, input: GetTemplateSyncStatusRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // The path is the same fixed root for every request, so nothing about the operation is
        // carried in the URL.
        builder.url.path.encoded = "/"

        val payload = serializeGetTemplateSyncStatusOperationBody(context, input)
        // The body is always the JSON bytes from the function below, so it is never empty in
        // practice.
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body and only if no value is set already, so
        // a header placed earlier wins.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * The request becomes {"templateName": ..., "templateType": ..., "templateVersion": ...}, the
 * template type by its wire string.
 */
internal fun serializeGetTemplateSyncStatusOperationBody(context: ExecutionContext, input: GetTemplateSyncStatusRequest): ByteArray {
    val serializer = JsonSerializer()
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val TEMPLATETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateType"))
    val TEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TEMPLATENAME_DESCRIPTOR)
        field(TEMPLATETYPE_DESCRIPTOR)
        field(TEMPLATEVERSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
        // The template type goes out as its wire string from value, not as its Kotlin name; the
        // other two members are plain strings.
        field(TEMPLATETYPE_DESCRIPTOR, input.templateType.value)
        field(TEMPLATEVERSION_DESCRIPTOR, input.templateVersion)
    }
    return serializer.toByteArray()
}
