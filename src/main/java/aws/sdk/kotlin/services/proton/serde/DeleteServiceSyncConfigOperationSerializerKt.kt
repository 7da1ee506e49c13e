package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteServiceSyncConfigRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the request as a one-field JSON object; serviceName "api" gives {"serviceName":"api"}.
 */
internal fun serializeDeleteServiceSyncConfigOperationBody(context: ExecutionContext, input: DeleteServiceSyncConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on every call. The JsonSerialName is the exact JSON key written.
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICENAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(SERVICENAME_DESCRIPTOR, input.serviceName)
    }
    val result = serializer.toByteArray()
    return result
}
