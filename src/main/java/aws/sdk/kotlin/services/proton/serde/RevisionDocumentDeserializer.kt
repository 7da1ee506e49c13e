/*
 * Builds a Revision from one JSON object; both revision fields of a ResourceSyncAttempt are read
 * through it. Five string keys are matched by descriptor index. repositoryProvider is turned into
 * a RepositoryProvider through fromValue, while branch, directory, repositoryName and sha stay
 * plain text.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.RepositoryProvider
import aws.sdk.kotlin.services.proton.model.Revision
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a Revision. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeRevisionDocument(deserializer: Deserializer): Revision {
    val builder = Revision.Builder()
    // All five descriptors are String kind, so every branch below reads with deserializeString.
    val BRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branch"))
    val DIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("directory"))
    val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
    val REPOSITORYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryProvider"))
    val SHA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sha"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BRANCH_DESCRIPTOR)
        field(DIRECTORY_DESCRIPTOR)
        field(REPOSITORYNAME_DESCRIPTOR)
        field(REPOSITORYPROVIDER_DESCRIPTOR)
        field(SHA_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A repeated key overwrites the earlier value, because each branch assigns the builder
            // field directly.
            when (findNextFieldIndex()) {
                BRANCH_DESCRIPTOR.index -> builder.branch = deserializeString()
                DIRECTORY_DESCRIPTOR.index -> builder.directory = deserializeString()
                REPOSITORYNAME_DESCRIPTOR.index -> builder.repositoryName = deserializeString()
                // Only this field passes through an enum conversion; the others keep the raw
                // string.
                REPOSITORYPROVIDER_DESCRIPTOR.index -> builder.repositoryProvider = RepositoryProvider.fromValue(deserializeString())
                SHA_DESCRIPTOR.index -> builder.sha = deserializeString()
                // The loop exits only when findNextFieldIndex reports no further key.
                null -> break@loop
                else -> skipValue()
            }
        }
        // correctErrors runs after all keys are read and before build returns the Revision.
        builder.correctErrors()
    }

    return builder.build()
}
