/*
 * Writes a RepositoryBranchInput into a serializer supplied by the caller, as one nested JSON
 * object inside whatever the caller is building.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.RepositoryBranchInput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a RepositoryBranchInput as a JSON object; the provider goes by its wire value.
 */
internal fun serializeRepositoryBranchInputDocument(serializer: Serializer, input: RepositoryBranchInput) {
    val BRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branch"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("provider"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BRANCH_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROVIDER_DESCRIPTOR)
    }
    // All three fields are written without null checks, unlike the optional fields in the request
    // body functions.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(BRANCH_DESCRIPTOR, input.branch)
        field(NAME_DESCRIPTOR, input.name)
        // An input with name "repo", branch "main" and a provider whose value is "X" is written as
        // {"branch":"main","name":"repo","provider":"X"}.
        field(PROVIDER_DESCRIPTOR, input.provider.value)
    }
}
