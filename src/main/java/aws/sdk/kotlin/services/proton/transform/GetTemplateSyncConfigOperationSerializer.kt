/*
 * Builds the HTTP request for the get-template-sync-config call. The request is always a POST to
 * path "/" whose JSON body holds templateName and templateType. serialize sets the method and path
 * and takes the body bytes from serializeGetTemplateSyncConfigOperationBody. It then adds a JSON
 * Content-Type header if none is present.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetTemplateSyncConfigRequest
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

class GetTemplateSyncConfigOperationSerializer : HttpSerialize<GetTemplateSyncConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetTemplateSyncConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path.encoded = "/" }
        val payload = serializeGetTemplateSyncConfigOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // setMissing keeps any Content-Type already set on the builder and adds this one only when
        // the header is absent.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeGetTemplateSyncConfigOperationBody(context: ExecutionContext, input: GetTemplateSyncConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val TEMPLATETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TEMPLATENAME_DESCRIPTOR)
        field(TEMPLATETYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null field is left out of the object entirely, so a request with both fields null
        // serializes as {}.
        input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
        // templateType is written as its enum's string value rather than the Kotlin enum name.
        input.templateType?.let { field(TEMPLATETYPE_DESCRIPTOR, it.value) }
    }
    // The descriptors are rebuilt on every call. Field order in the output follows the order of
    // the field calls above.
    return serializer.toByteArray()
}
