/*
 * Builds the POST request for the sync blocker summary call. serviceName and the optional
 * serviceInstanceName are serialised into a JSON body sent to the root path with the JSON content
 * type.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceSyncBlockerSummaryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class GetServiceSyncBlockerSummaryOperationSerializer : HttpSerializer.NonStreaming<GetServiceSyncBlockerSummaryRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: GetServiceSyncBlockerSummaryRequest
    ): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST

        url {
            path.encoded = "/"
        }

        val builder = this
        val payload = serializeGetServiceSyncBlockerSummaryOperationBody(context, input)
        body = HttpBody.fromBytes(payload)

        // setMissing leaves any Content-Type already present on the builder unchanged, and the
        // header is only considered when a body was set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
    }
}

/**
 * Each call builds its own descriptors. The object descriptor registers both fields so the
 * serializer knows their JSON keys.
 */
internal fun serializeGetServiceSyncBlockerSummaryOperationBody(context: ExecutionContext, input: GetServiceSyncBlockerSummaryRequest): ByteArray {
    val serializer = aws.smithy.kotlin.runtime.serde.json.JsonSerializer()
    val SERVICEINSTANCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("serviceInstanceName"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICEINSTANCENAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // serviceInstanceName is written only when non-null, so a request without it yields a body
        // like {"serviceName":"svc"} with no serviceInstanceName key. The serviceName field call
        // runs on every request.
        input.serviceInstanceName?.let { field(SERVICEINSTANCENAME_DESCRIPTOR, it) }
        field(SERVICENAME_DESCRIPTOR, input.serviceName)
    }
    return serializer.toByteArray()
}
