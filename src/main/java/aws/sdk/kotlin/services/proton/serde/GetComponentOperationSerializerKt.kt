@file:JvmName("GetComponentOperationSerializerKt")

package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetComponentRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Builds the JSON body holding a single "name" key. For example, a name of c1 gives {"name":"c1"}.
 */
internal fun serializeGetComponentOperationBody(context: ExecutionContext, input: GetComponentRequest): ByteArray {
    val serializer = JsonSerializer()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }
    
    run {
        serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        field(NAME_DESCRIPTOR, input.name)
        endStruct()
        }
    }
    // The bytes are taken only after endStruct, so the object is closed before it is returned.
    return serializer.toByteArray()
}
