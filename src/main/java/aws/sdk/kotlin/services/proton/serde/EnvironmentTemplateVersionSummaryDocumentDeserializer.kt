/*
 * Reads one JSON object into an EnvironmentTemplateVersionSummary, following the same
 * descriptor-driven loop as the full version reader but without a schema field. Ten descriptors
 * are declared and registered, fields are read in any order into a builder, and then correctErrors
 * runs before build produces the value.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.EnvironmentTemplateVersionSummary
import aws.sdk.kotlin.services.proton.model.TemplateVersionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeEnvironmentTemplateVersionSummaryDocument(deserializer: Deserializer): EnvironmentTemplateVersionSummary {
    val builder = EnvironmentTemplateVersionSummary.Builder()
    // Every descriptor pairs a serial kind with the exact JSON key it accepts. "schema" has no
    // descriptor here, so in this reader that key is skipped like any other unknown key.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val LASTMODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedAt"))
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val MINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("minorVersion"))
    val RECOMMENDEDMINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("recommendedMinorVersion"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusMessage"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    // The when below matches on the index each descriptor gets here, so a descriptor missing from
    // this block would never be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTMODIFIEDAT_DESCRIPTOR)
        field(MAJORVERSION_DESCRIPTOR)
        field(MINORVERSION_DESCRIPTOR)
        field(RECOMMENDEDMINORVERSION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // This reads keys until findNextFieldIndex returns null at the end of the object.
            // Unknown keys are skipped with skipValue, and absent keys leave their builder
            // property untouched.
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Both timestamp fields use EPOCH_SECONDS, so a value such as 1700000000 is read
                // as that many seconds after the Unix epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LASTMODIFIEDAT_DESCRIPTOR.index -> builder.lastModifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                MAJORVERSION_DESCRIPTOR.index -> builder.majorVersion = deserializeString()
                MINORVERSION_DESCRIPTOR.index -> builder.minorVersion = deserializeString()
                RECOMMENDEDMINORVERSION_DESCRIPTOR.index -> builder.recommendedMinorVersion = deserializeString()
                // The status text is mapped through TemplateVersionStatus.fromValue before it is
                // stored.
                STATUS_DESCRIPTOR.index -> builder.status = TemplateVersionStatus.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
        // This is called once, after the field loop has finished and before the builder is turned
        // into the result.
        builder.correctErrors()
    }

    return builder.build()
}
