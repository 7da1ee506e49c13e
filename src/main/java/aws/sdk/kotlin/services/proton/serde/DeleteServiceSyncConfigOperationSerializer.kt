/*
 * Turns a DeleteServiceSyncConfigRequest into an HTTP POST to the root path, with a JSON body that
 * holds only serviceName. The serializer class sets up the method and URL. It passes the body work
 * to the top-level function, then sets the content type only if that body is not empty.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteServiceSyncConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class DeleteServiceSyncConfigOperationSerializer : HttpSerializer.NonStreaming<DeleteServiceSyncConfigRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: DeleteServiceSyncConfigRequest,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed at "/" for every input, so nothing from the request goes into the
            // URL.
            path.encoded = "/"
        }

        val payload = serializeDeleteServiceSyncConfigOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type that is already set, and an empty body gets no
        // Content-Type at all.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeDeleteServiceSyncConfigOperationBody(context: ExecutionContext, input: DeleteServiceSyncConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on each call. The same instance must be registered in OBJ_DESCRIPTOR
    // and passed to field() below, because the serializer links the JSON key "serviceName" to the
    // value through it.
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICENAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // For example, a serviceName of "web" produces the body {"serviceName":"web"}.
        field(SERVICENAME_DESCRIPTOR, input.serviceName)
    }
    val result = serializer.toByteArray()
    return result
}
