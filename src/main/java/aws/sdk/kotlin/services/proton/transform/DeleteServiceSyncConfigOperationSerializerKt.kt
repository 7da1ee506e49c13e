package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceSyncConfigRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body; its only field is "serviceName".
 */
internal fun serializeDeleteServiceSyncConfigOperationBody(context: ExecutionContext, input: DeleteServiceSyncConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null serviceName is left out of the JSON object rather than written as null.
        input.serviceName?.let { field(SERVICENAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
