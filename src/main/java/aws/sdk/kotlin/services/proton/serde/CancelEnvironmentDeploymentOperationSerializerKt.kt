@file:JvmName("CancelEnvironmentDeploymentOperationSerializerKt")

package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CancelEnvironmentDeploymentRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Serializes input.environmentName under the JSON key "environmentName" as the request body.
 */
internal fun serializeCancelEnvironmentDeploymentOperationBody(context: ExecutionContext, input: CancelEnvironmentDeploymentRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTNAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(ENVIRONMENTNAME_DESCRIPTOR, input.environmentName)
    }
    return serializer.toByteArray()
}
