/*
 * Writes a GetServiceInstanceSyncStatus request as a JSON object with two string members and
 * returns its bytes; two field descriptors name the keys and a struct descriptor groups them for
 * serializeStruct.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceInstanceSyncStatusRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The request becomes {"serviceInstanceName": ..., "serviceName": ...}.
 */
internal fun serializeGetServiceInstanceSyncStatusOperationBody(context: ExecutionContext, input: GetServiceInstanceSyncStatusRequest): ByteArray {
    val serializer = JsonSerializer()
    val SERVICEINSTANCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceInstanceName"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICEINSTANCENAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Both names are written without a null check, so each of them appears in every body this
        // function produces.
        field(SERVICEINSTANCENAME_DESCRIPTOR, input.serviceInstanceName)
        field(SERVICENAME_DESCRIPTOR, input.serviceName)
    }
    // The bytes are taken only after serializeStruct has closed the object.
    return serializer.toByteArray()
}
