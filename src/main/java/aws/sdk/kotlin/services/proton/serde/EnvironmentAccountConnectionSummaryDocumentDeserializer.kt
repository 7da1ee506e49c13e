/*
 * Turns one JSON object into an EnvironmentAccountConnectionSummary. It uses the same descriptor,
 * key-loop and builder steps as the full connection reader, but has no codebuildRoleArn member.
 * Each known key is read into its builder property, unknown keys are passed over, and the summary
 * is built when the object ends.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.EnvironmentAccountConnectionStatus
import aws.sdk.kotlin.services.proton.model.EnvironmentAccountConnectionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Members that are left out stay unset on the builder, and nothing here checks that any particular
 * member was present.
 */
internal fun deserializeEnvironmentAccountConnectionSummaryDocument(deserializer: Deserializer): EnvironmentAccountConnectionSummary {
    val builder = EnvironmentAccountConnectionSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val COMPONENTROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentRoleArn"))
    val ENVIRONMENTACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentAccountId"))
    val ENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentName"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTMODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedAt"))
    val MANAGEMENTACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("managementAccountId"))
    // Both time fields are declared as Timestamp and read as EPOCH_SECONDS. A numeric value like
    // 1.5 therefore means one and a half seconds after the epoch.
    val REQUESTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("requestedAt"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    // The index compared in the loop below is the one this registration gives each field.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(COMPONENTROLEARN_DESCRIPTOR)
        field(ENVIRONMENTACCOUNTID_DESCRIPTOR)
        field(ENVIRONMENTNAME_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTMODIFIEDAT_DESCRIPTOR)
        field(MANAGEMENTACCOUNTID_DESCRIPTOR)
        field(REQUESTEDAT_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index ends the object and breaks the labelled loop. An index outside this
            // list is consumed with skipValue so that reading continues at the next key.
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                COMPONENTROLEARN_DESCRIPTOR.index -> builder.componentRoleArn = deserializeString()
                ENVIRONMENTACCOUNTID_DESCRIPTOR.index -> builder.environmentAccountId = deserializeString()
                ENVIRONMENTNAME_DESCRIPTOR.index -> builder.environmentName = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTMODIFIEDAT_DESCRIPTOR.index -> builder.lastModifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                MANAGEMENTACCOUNTID_DESCRIPTOR.index -> builder.managementAccountId = deserializeString()
                REQUESTEDAT_DESCRIPTOR.index -> builder.requestedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                // The status string passes through fromValue instead of being kept as raw text.
                STATUS_DESCRIPTOR.index -> builder.status = EnvironmentAccountConnectionStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This is applied after the loop, so it sees every property that was set; build then produces
    // the summary.
    builder.correctErrors()
    return builder.build()
}
