/*
 * Reads one JSON object describing a service template summary into a ServiceTemplateSummary.
 * Descriptors tie JSON keys to value kinds and are registered in an object descriptor. The struct
 * loop routes each found key by index into a builder that is finalized after the object ends.
 * Unlike the full template reader, it has no encryptionKey descriptor.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.Provisioning
import aws.sdk.kotlin.services.proton.model.ServiceTemplateSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeServiceTemplateSummaryDocument(deserializer: Deserializer): ServiceTemplateSummary {
    val builder = ServiceTemplateSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
    val LASTMODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PIPELINEPROVISIONING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pipelineProvisioning"))
    val RECOMMENDEDVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("recommendedVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DISPLAYNAME_DESCRIPTOR)
        field(LASTMODIFIEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PIPELINEPROVISIONING_DESCRIPTOR)
        field(RECOMMENDEDVERSION_DESCRIPTOR)
    }
    // An encryptionKey key in the input has no registered index here, so it falls to the else
    // branch and its value is skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Both timestamps use epoch seconds; for example, 1600000000 reads as that many
                // seconds after the Unix epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DISPLAYNAME_DESCRIPTOR.index -> builder.displayName = deserializeString()
                LASTMODIFIEDAT_DESCRIPTOR.index -> builder.lastModifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PIPELINEPROVISIONING_DESCRIPTOR.index -> builder.pipelineProvisioning = Provisioning.fromValue(deserializeString())
                RECOMMENDEDVERSION_DESCRIPTOR.index -> builder.recommendedVersion = deserializeString()
                // The end of the object yields null and breaks the loop; any other unknown key is
                // consumed by skipValue, so parsing stays aligned with the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after every present key has been read, so it sees the builder's final state before
    // build() creates the summary.
    builder.correctErrors()
    return builder.build()
}
