/*
 * Reads one RepositoryBranch object, with its arn, branch, name and provider, from a shared
 * deserializer, and builds it after correctErrors.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.RepositoryBranch
import aws.sdk.kotlin.services.proton.model.RepositoryProvider
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a RepositoryBranch. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeRepositoryBranchDocument(deserializer: Deserializer): RepositoryBranch {
    val builder = RepositoryBranch.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val BRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branch"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("provider"))
    // Each field call gives its descriptor the index that findNextFieldIndex returns when that key
    // is met.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(BRANCH_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROVIDER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                BRANCH_DESCRIPTOR.index -> builder.branch = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // provider is read as a string and mapped through RepositoryProvider.fromValue,
                // the reverse of the .value used by serializeRepositoryBranchInputDocument.
                PROVIDER_DESCRIPTOR.index -> builder.provider = RepositoryProvider.fromValue(deserializeString())
                // Reaching null ends the object; keys not listed above fall to skipValue, so a
                // response with extra fields still parses.
                null -> break@loop
                else -> skipValue()
            }
        }
        // correctErrors runs inside the struct block, after the last key and before build.
        builder.correctErrors()
    }

    return builder.build()
}
