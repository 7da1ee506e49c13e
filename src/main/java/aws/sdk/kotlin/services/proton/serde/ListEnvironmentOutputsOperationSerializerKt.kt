@file:JvmName("ListEnvironmentOutputsOperationSerializerKt")

package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListEnvironmentOutputsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for one page of ListEnvironmentOutputs. nextToken is left out for
 * the first page.
 */
internal fun serializeListEnvironmentOutputsOperationBody(context: ExecutionContext, input: ListEnvironmentOutputsRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentName"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTNAME_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(ENVIRONMENTNAME_DESCRIPTOR, input.environmentName)
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
