/*
 * Reads one JSON object into an EnvironmentAccountConnection. Each expected member name gets a
 * field descriptor, and all of them are registered in one object descriptor. The code then walks
 * the object's keys, copies each recognised value into a builder, and builds the result once the
 * keys run out.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.EnvironmentAccountConnection
import aws.sdk.kotlin.services.proton.model.EnvironmentAccountConnectionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * The descriptors are rebuilt on every call. A member missing from the input leaves its builder
 * property unset. A repeated key overwrites the earlier value, because each match just reassigns
 * the property.
 */
internal fun deserializeEnvironmentAccountConnectionDocument(deserializer: Deserializer): EnvironmentAccountConnection {
    val builder = EnvironmentAccountConnection.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CODEBUILDROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("codebuildRoleArn"))
    val COMPONENTROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentRoleArn"))
    val ENVIRONMENTACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentAccountId"))
    val ENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentName"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    // The Timestamp kind pairs with the EPOCH_SECONDS read below, so a value such as 1700000000
    // becomes an instant that many seconds after the Unix epoch.
    val LASTMODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedAt"))
    val MANAGEMENTACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("managementAccountId"))
    val REQUESTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("requestedAt"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    // The index matched in the when below comes from this registration, so each descriptor used
    // there must be added here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CODEBUILDROLEARN_DESCRIPTOR)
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
            // The only way out of the loop is a null from findNextFieldIndex, which marks the end
            // of the object. An index that is not listed goes to skipValue, which moves the reader
            // past that value instead of failing.
            when(findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CODEBUILDROLEARN_DESCRIPTOR.index -> builder.codebuildRoleArn = deserializeString()
                COMPONENTROLEARN_DESCRIPTOR.index -> builder.componentRoleArn = deserializeString()
                ENVIRONMENTACCOUNTID_DESCRIPTOR.index -> builder.environmentAccountId = deserializeString()
                ENVIRONMENTNAME_DESCRIPTOR.index -> builder.environmentName = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTMODIFIEDAT_DESCRIPTOR.index -> builder.lastModifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                MANAGEMENTACCOUNTID_DESCRIPTOR.index -> builder.managementAccountId = deserializeString()
                REQUESTEDAT_DESCRIPTOR.index -> builder.requestedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                // The raw string goes through fromValue rather than being stored as text.
                STATUS_DESCRIPTOR.index -> builder.status = EnvironmentAccountConnectionStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after the struct is fully read and before build, so it acts on every field the
    // loop set.
    builder.correctErrors()
    return builder.build()
}
