/*
 * Reads one JSON object into a ServiceTemplateVersionSummary. It first describes each expected
 * JSON key with a field descriptor and registers them all in one object descriptor. It then walks
 * the object's fields and routes each value into the matching builder property, converting
 * timestamps and the status along the way. Only after the whole object is consumed does it call
 * correctErrors and then build, so both see every field that was read.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ServiceTemplateVersionSummary
import aws.sdk.kotlin.services.proton.model.TemplateVersionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The deserializer is expected to sit at the start of a JSON object. The descriptors are rebuilt
 * on every call rather than shared between calls.
 */
fun deserializeServiceTemplateVersionSummaryDocument(deserializer: Deserializer): ServiceTemplateVersionSummary {
    val builder = ServiceTemplateVersionSummary.Builder()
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
    // Each descriptor gets its index when it is added in this block, so the when branches below
    // can match only fields registered here.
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
            // A key missing from the input leaves its builder property unset. A key that appears
            // twice keeps its last value. Any key not registered above falls to skipValue, which
            // moves the reader past its whole value.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Timestamps are read as epoch seconds, so a value such as 1600000000 becomes the
                // Instant 1600000000 seconds after the epoch. lastModifiedAt below is read the
                // same way.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LASTMODIFIEDAT_DESCRIPTOR.index -> builder.lastModifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                MAJORVERSION_DESCRIPTOR.index -> builder.majorVersion = deserializeString()
                MINORVERSION_DESCRIPTOR.index -> builder.minorVersion = deserializeString()
                RECOMMENDEDMINORVERSION_DESCRIPTOR.index -> builder.recommendedMinorVersion = deserializeString()
                // The status text is turned into a TemplateVersionStatus by fromValue instead of
                // being stored as a plain string.
                STATUS_DESCRIPTOR.index -> builder.status = TemplateVersionStatus.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                // A null index means the object has no more fields. Breaking the labelled loop
                // ends the deserializeStruct block.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only once the struct is fully read, so it sees every field set above.
    builder.correctErrors()
    return builder.build()
}
