/*
 * Reads one JSON object of account settings into an AccountSettings instance. It works from a
 * Deserializer the caller has already positioned, so it can serve as a nested reader inside larger
 * documents. The two role ARN strings are read directly, and the provisioning repository is passed
 * to deserializeRepositoryBranchDocument.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.AccountSettings
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a AccountSettings. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeAccountSettingsDocument(deserializer: Deserializer): AccountSettings {
    val builder = AccountSettings.Builder()
    val PIPELINECODEBUILDROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pipelineCodebuildRoleArn"))
    val PIPELINEPROVISIONINGREPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("pipelineProvisioningRepository"))
    val PIPELINESERVICEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pipelineServiceRoleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PIPELINECODEBUILDROLEARN_DESCRIPTOR)
        field(PIPELINEPROVISIONINGREPOSITORY_DESCRIPTOR)
        field(PIPELINESERVICEROLEARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                PIPELINECODEBUILDROLEARN_DESCRIPTOR.index -> builder.pipelineCodebuildRoleArn = deserializeString()
                // The nested struct is read by its own document reader on the same deserializer,
                // continuing from the current position.
                PIPELINEPROVISIONINGREPOSITORY_DESCRIPTOR.index -> builder.pipelineProvisioningRepository = deserializeRepositoryBranchDocument(deserializer)
                PIPELINESERVICEROLEARN_DESCRIPTOR.index -> builder.pipelineServiceRoleArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
        // correctErrors runs inside the struct block, after the loop has consumed every field.
        // build() follows once the block returns.
        builder.correctErrors()
    }

    return builder.build()
}
