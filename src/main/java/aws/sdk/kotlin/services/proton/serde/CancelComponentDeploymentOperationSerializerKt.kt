package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CancelComponentDeploymentRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON body holding the single "componentName" key.
 */
internal fun serializeCancelComponentDeploymentOperationBody(context: ExecutionContext, input: CancelComponentDeploymentRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(COMPONENTNAME_DESCRIPTOR, input.componentName)
    }
    return serializer.toByteArray()
}
