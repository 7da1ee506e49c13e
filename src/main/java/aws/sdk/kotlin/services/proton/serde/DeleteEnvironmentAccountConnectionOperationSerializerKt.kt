package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentAccountConnectionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a JSON object with a single "id" key, e.g. an id of "abc" gives {"id":"abc"}.
 */
internal fun serializeDeleteEnvironmentAccountConnectionOperationBody(context: ExecutionContext, input: DeleteEnvironmentAccountConnectionRequest): ByteArray {
	val serializer = JsonSerializer()
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
    }

    // The field list here must match OBJ_DESCRIPTOR, which declares only ID_DESCRIPTOR.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(ID_DESCRIPTOR, input.id)
    }
    return serializer.toByteArray()
}
