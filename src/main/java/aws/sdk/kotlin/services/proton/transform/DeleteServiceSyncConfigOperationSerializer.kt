/*
 * Builds the HTTP request for DeleteServiceSyncConfig: a POST to path "/" whose body is a JSON
 * object carrying the request's serviceName. serialize creates the request and calls
 * serializeDeleteServiceSyncConfigOperationBody for the bytes. It then sets the JSON 1.0 content
 * type.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceSyncConfigRequest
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

class DeleteServiceSyncConfigOperationSerializer : HttpSerialize<DeleteServiceSyncConfigRequest> {

    override suspend fun serialize(context: ExecutionContext, input: DeleteServiceSyncConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        val payload = serializeDeleteServiceSyncConfigOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing only adds Content-Type when none is present, so a value already set on the
        // builder is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

/**
 * The descriptors are built on each call and list serviceName as the only field of the top-level
 * object.
 */
internal fun serializeDeleteServiceSyncConfigOperationBody(context: ExecutionContext, input: DeleteServiceSyncConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null serviceName is left out entirely, so the object is written with no fields rather
        // than with a null value.
        input.serviceName?.let { field(SERVICENAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
