/*
 * Turns a GetServiceSyncBlockerSummaryRequest into a JSON object body. Field descriptors map the
 * two request properties to their JSON names, serializeStruct writes the ones that are set, and
 * the serializer's accumulated bytes are returned.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceSyncBlockerSummaryRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetServiceSyncBlockerSummaryOperationBody(
    context: ExecutionContext,
    input: GetServiceSyncBlockerSummaryRequest
): ByteArray {
    val serializer = JsonSerializer()

    val SERVICEINSTANCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceInstanceName"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICEINSTANCENAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Unset properties are left out instead of being written as JSON null, so a request with
        // neither name set produces an object with no keys.
        input.serviceInstanceName?.let { field(SERVICEINSTANCENAME_DESCRIPTOR, it) }
        input.serviceName?.let { field(SERVICENAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
