package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceSyncBlockerSummaryRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON body for the request, for example {"serviceInstanceName":"a","serviceName":"b"}.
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
        // serviceInstanceName is optional and is left out of the body when null. serviceName below
        // is written without a null check.
        input.serviceInstanceName?.let { field(SERVICEINSTANCENAME_DESCRIPTOR, it) }
        field(SERVICENAME_DESCRIPTOR, input.serviceName)
    }
    return serializer.toByteArray()
}
