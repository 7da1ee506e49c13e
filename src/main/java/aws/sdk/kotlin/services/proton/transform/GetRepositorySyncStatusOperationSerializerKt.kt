package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetRepositorySyncStatusRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body. Null properties are left out of the object rather than written as
 * JSON null, so an all-null request gives an empty object.
 */
internal fun serializeGetRepositorySyncStatusOperationBody(context: ExecutionContext, input: GetRepositorySyncStatusRequest): ByteArray {
    val serializer = JsonSerializer()
    val branchDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branch"))
    val repositoryNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
    val repositoryProviderDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryProvider"))
    val syncTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("syncType"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(branchDescriptor)
        field(repositoryNameDescriptor)
        field(repositoryProviderDescriptor)
        field(syncTypeDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        input.branch?.let { field(branchDescriptor, it) }
        input.repositoryName?.let { field(repositoryNameDescriptor, it) }
        // Enum-typed properties are written as their wire string through value.
        input.repositoryProvider?.let { field(repositoryProviderDescriptor, it.value) }
        input.syncType?.let { field(syncTypeDescriptor, it.value) }
    }
    return serializer.toByteArray()
}
