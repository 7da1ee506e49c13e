@file:JvmName("GetEnvironmentAccountConnectionOperationSerializerKt")

package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetEnvironmentAccountConnectionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetEnvironmentAccountConnectionOperationBody(context: ExecutionContext, input: GetEnvironmentAccountConnectionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The serial name must match the wire name "id" exactly.
    val FD_ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FD_ID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null id is left out of the object entirely rather than written as JSON null, so an
        // empty request serializes to "{}".
        input.id?.let { field(FD_ID_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
