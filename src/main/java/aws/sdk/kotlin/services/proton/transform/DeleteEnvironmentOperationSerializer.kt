/*
 * Encodes a delete-environment request as a JSON object body, writing the name field only when it
 * is set.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeDeleteEnvironmentOperationBody(context: ExecutionContext, input: DeleteEnvironmentRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on each call, and the object they describe has the single field
    // "name".
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        // A null name leaves the field out, so the body is then an empty JSON object.
        input.name?.let { field(NAME_DESCRIPTOR, it) }
    }.endStruct()

    return serializer.toByteArray()
}
