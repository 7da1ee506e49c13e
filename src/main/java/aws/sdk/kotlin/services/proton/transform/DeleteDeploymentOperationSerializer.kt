/*
 * Encodes a DeleteDeploymentRequest as the JSON request body. A one-field object descriptor maps
 * the request's id to the JSON key "id", and the serializer's accumulated bytes are returned.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteDeploymentRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeleteDeploymentOperationBody(context: ExecutionContext, input: DeleteDeploymentRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ID_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // When id is null, no field is written, so the object is emitted without an "id" key
            // rather than with a null value.
            input.id?.also { field(ID_DESCRIPTOR, it) }
        }
    }
    return serializer.toByteArray()
}
