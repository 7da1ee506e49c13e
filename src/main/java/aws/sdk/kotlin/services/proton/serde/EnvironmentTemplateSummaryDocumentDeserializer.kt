/*
 * Reads a JSON object into an EnvironmentTemplateSummary through a builder that is built at the
 * end. Eight keys are known, each bound to a descriptor. Keys are handled in whatever order they
 * appear in the input, and any key without a descriptor is skipped.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.EnvironmentTemplateSummary
import aws.sdk.kotlin.services.proton.model.Provisioning
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeEnvironmentTemplateSummaryDocument(deserializer: Deserializer): EnvironmentTemplateSummary {
    val builder = EnvironmentTemplateSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
    val LASTMODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROVISIONING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("provisioning"))
    val RECOMMENDEDVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("recommendedVersion"))
    // Each field call here gives its descriptor the index that findNextFieldIndex reports, so
    // adding a key needs both a descriptor here and a branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DISPLAYNAME_DESCRIPTOR)
        field(LASTMODIFIEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROVISIONING_DESCRIPTOR)
        field(RECOMMENDEDVERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the end of the object. A repeated
        // key is assigned again, so its last value wins.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Both timestamps use epoch seconds, so a lastModifiedAt of 90 reads as 90 seconds
                // after the Unix epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DISPLAYNAME_DESCRIPTOR.index -> builder.displayName = deserializeString()
                LASTMODIFIEDAT_DESCRIPTOR.index -> builder.lastModifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Provisioning.fromValue turns the string into the enum value.
                PROVISIONING_DESCRIPTOR.index -> builder.provisioning = deserializeString().let { jsonEnumValue -> Provisioning.fromValue(jsonEnumValue) }
                RECOMMENDEDVERSION_DESCRIPTOR.index -> builder.recommendedVersion = deserializeString()
                // Null means the object is done; other indices skip their value to keep the reader
                // aligned on the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors is called once, after reading and before build.
    builder.correctErrors()
    return builder.build()
}
