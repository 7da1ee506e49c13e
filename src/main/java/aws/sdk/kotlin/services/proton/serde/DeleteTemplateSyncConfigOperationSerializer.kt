/*
 * Builds the DeleteTemplateSyncConfig request. The serializer class fixes the method and the path,
 * then passes the input to serializeDeleteTemplateSyncConfigOperationBody, which writes the
 * template name and type as JSON. That body becomes the request body, and a JSON Content-Type is
 * added only if the body is non-empty and the header was not already set.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteTemplateSyncConfigRequest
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

internal class DeleteTemplateSyncConfigOperationSerializer : HttpSerializer.NonStreaming<DeleteTemplateSyncConfigRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteTemplateSyncConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // The path is always "/", whatever the input holds. Nothing from the request is placed in
        // the URL.
        builder.url.path.encoded = "/"

        // The body must be set before the check below, because that check inspects the body just
        // assigned.
        val payload = serializeDeleteTemplateSyncConfigOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * The request becomes {"templateName": ..., "templateType": ...}, the template type by its wire
 * string.
 */
internal fun serializeDeleteTemplateSyncConfigOperationBody(context: ExecutionContext, input: DeleteTemplateSyncConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val TEMPLATETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TEMPLATENAME_DESCRIPTOR)
        field(TEMPLATETYPE_DESCRIPTOR)
    }
    // Both keys are written unconditionally. Their order in the output follows these calls.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
        // templateType.value is used so that the enum's wire string is sent rather than its Kotlin
        // name.
        field(TEMPLATETYPE_DESCRIPTOR, input.templateType.value)
    }
    return serializer.toByteArray()
}
