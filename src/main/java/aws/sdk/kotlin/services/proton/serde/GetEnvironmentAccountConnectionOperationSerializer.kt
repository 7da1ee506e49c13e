/*
 * Builds the JSON request body for the GetEnvironmentAccountConnection operation from its request
 * object, writing the request's id as a single "id" member.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetEnvironmentAccountConnectionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeGetEnvironmentAccountConnectionOperationBody(
    context: ExecutionContext,
    input: GetEnvironmentAccountConnectionRequest
): ByteArray {
    val serializer = JsonSerializer()

    // The descriptors are rebuilt on every call, and the object descriptor lists the one field the
    // struct may hold.
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // For input.id = "abc" the bytes returned below encode {"id":"abc"}.
        field(ID_DESCRIPTOR, input.id)
    }

    return serializer.toByteArray()
}
