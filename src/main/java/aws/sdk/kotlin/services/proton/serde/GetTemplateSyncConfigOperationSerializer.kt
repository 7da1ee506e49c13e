/*
 * Builds the HTTP request for the get-template-sync-config call: a POST to path "/" whose body is
 * a JSON object holding templateName and templateType. The body bytes come from
 * serializeGetTemplateSyncConfigOperationBody, and a JSON Content-Type header is added only when
 * that body is not empty.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetTemplateSyncConfigRequest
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

class GetTemplateSyncConfigOperationSerializer : HttpSerializer.NonStreaming<GetTemplateSyncConfigRequest> {
    override fun serialize(context: ExecutionContext, input: GetTemplateSyncConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        // The request is never sent with an empty JSON object here, because both descriptor fields
        // are always written into the struct.
        builder.body = HttpBody.fromBytes(serializeGetTemplateSyncConfigOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and only fills it in when
            // it is absent.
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
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
        // templateType is an enum, so its wire string from .value is written rather than the enum
        // object itself.
        field(TEMPLATETYPE_DESCRIPTOR, input.templateType.value)
    }
    return serializer.toByteArray()
}
