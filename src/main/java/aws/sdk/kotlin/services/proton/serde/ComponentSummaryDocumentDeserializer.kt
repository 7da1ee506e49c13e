/*
 * Decodes a ComponentSummary from one JSON object with thirteen keys. They are decoded the same
 * way as the matching keys in deserializeComponentDocument, but description,
 * lastClientRequestToken and serviceSpec are absent here. Field descriptors register the expected
 * keys, and the loop routes each value to the builder by type: plain strings, the DeploymentStatus
 * conversion, or epoch-second timestamps. The builder is finalized and built after the object
 * closes.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ComponentSummary
import aws.sdk.kotlin.services.proton.model.DeploymentStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one JSON object into a ComponentSummary. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeComponentSummaryDocument(deserializer: Deserializer): ComponentSummary {
    val builder = ComponentSummary.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    // SerialKind.Timestamp tags this key as a time value. The epoch-seconds format is chosen at
    // the deserializeInstant call, not here.
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DEPLOYMENTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentStatus"))
    val DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentStatusMessage"))
    val ENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentName"))
    val LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastAttemptedDeploymentId"))
    val LASTDEPLOYMENTATTEMPTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastDeploymentAttemptedAt"))
    val LASTDEPLOYMENTSUCCEEDEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastDeploymentSucceededAt"))
    val LASTMODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedAt"))
    val LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastSucceededDeploymentId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SERVICEINSTANCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceInstanceName"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    // description, lastClientRequestToken and serviceSpec are not registered. If a payload carries
    // those keys, they reach the else branch and are skipped rather than stored.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DEPLOYMENTSTATUS_DESCRIPTOR)
        field(DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR)
        field(ENVIRONMENTNAME_DESCRIPTOR)
        field(LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR)
        field(LASTDEPLOYMENTATTEMPTEDAT_DESCRIPTOR)
        field(LASTDEPLOYMENTSUCCEEDEDAT_DESCRIPTOR)
        field(LASTMODIFIEDAT_DESCRIPTOR)
        field(LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SERVICEINSTANCENAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }

    // Each pass consumes one key and its value. A key repeated in the JSON overwrites the earlier
    // value in the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The value is read as seconds since the Unix epoch. For example, 90 gives an
                // Instant one and a half minutes after the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The wire string passes through DeploymentStatus.fromValue, so the builder stores
                // the enum type rather than text.
                DEPLOYMENTSTATUS_DESCRIPTOR.index -> builder.deploymentStatus = DeploymentStatus.fromValue(deserializeString())
                DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR.index -> builder.deploymentStatusMessage = deserializeString()
                ENVIRONMENTNAME_DESCRIPTOR.index -> builder.environmentName = deserializeString()
                LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR.index -> builder.lastAttemptedDeploymentId = deserializeString()
                LASTDEPLOYMENTATTEMPTEDAT_DESCRIPTOR.index -> builder.lastDeploymentAttemptedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTDEPLOYMENTSUCCEEDEDAT_DESCRIPTOR.index -> builder.lastDeploymentSucceededAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTMODIFIEDAT_DESCRIPTOR.index -> builder.lastModifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR.index -> builder.lastSucceededDeploymentId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                SERVICEINSTANCENAME_DESCRIPTOR.index -> builder.serviceInstanceName = deserializeString()
                SERVICENAME_DESCRIPTOR.index -> builder.serviceName = deserializeString()
                // null marks the end of the object. Any other index, for an unregistered key, has
                // its entire value skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
        // Finalizes the builder only once every key has been consumed, before build runs below.
        builder.correctErrors()
    }

    return builder.build()
}
