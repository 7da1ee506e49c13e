/*
 * Reads one JSON object from the given Deserializer into an EnvironmentTemplateVersion. Field
 * descriptors keyed by JSON name are registered in an object descriptor, then the object's fields
 * are read in whatever order they arrive and each recognized value is written into a builder.
 * correctErrors runs on the builder after the loop, and only then is the result built.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.EnvironmentTemplateVersion
import aws.sdk.kotlin.services.proton.model.TemplateVersionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeEnvironmentTemplateVersionDocument(deserializer: Deserializer): EnvironmentTemplateVersion {
    val builder = EnvironmentTemplateVersion.Builder()
    // These descriptors are local, so they are rebuilt on every call. Each JSON name must match
    // the wire key exactly; a key with no matching descriptor falls to the else branch and is
    // skipped.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val LASTMODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedAt"))
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val MINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("minorVersion"))
    val RECOMMENDEDMINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("recommendedMinorVersion"))
    val SCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("schema"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val STATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusMessage"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    // Registration here gives each descriptor the index that the when below matches on, so any
    // descriptor added above must also be added here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(LASTMODIFIEDAT_DESCRIPTOR)
        field(MAJORVERSION_DESCRIPTOR)
        field(MINORVERSION_DESCRIPTOR)
        field(RECOMMENDEDMINORVERSION_DESCRIPTOR)
        field(SCHEMA_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSMESSAGE_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A null result means the object has ended, so the loop breaks. Any index not listed
            // is a key without a descriptor, and skipValue consumes its value so reading can go
            // on. A key that repeats is assigned again, and the later value wins.
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The value is read as epoch seconds, so 1700000000 becomes the instant that many
                // seconds after the Unix epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                LASTMODIFIEDAT_DESCRIPTOR.index -> builder.lastModifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                MAJORVERSION_DESCRIPTOR.index -> builder.majorVersion = deserializeString()
                MINORVERSION_DESCRIPTOR.index -> builder.minorVersion = deserializeString()
                RECOMMENDEDMINORVERSION_DESCRIPTOR.index -> builder.recommendedMinorVersion = deserializeString()
                SCHEMA_DESCRIPTOR.index -> builder.schema = deserializeString()
                // The raw string is passed through TemplateVersionStatus.fromValue instead of
                // being stored as text.
                STATUS_DESCRIPTOR.index -> builder.status = TemplateVersionStatus.fromValue(deserializeString())
                STATUSMESSAGE_DESCRIPTOR.index -> builder.statusMessage = deserializeString()
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
        // This runs inside the struct block, after every field has been read and before build is
        // called.
        builder.correctErrors()
    }

    return builder.build()
}
