/*
 * Builds a ServicePipeline from one JSON object; the Service reader calls it for its pipeline key.
 * Twelve keys are registered. Three timestamps are read as epoch seconds, deploymentStatus is
 * turned into a DeploymentStatus through fromValue, and the rest are copied as strings. The struct
 * loop assigns each matched key to the builder until null ends it, then correctErrors runs before
 * build.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeploymentStatus
import aws.sdk.kotlin.services.proton.model.ServicePipeline
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one JSON object into a ServicePipeline. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeServicePipelineDocument(deserializer: Deserializer): ServicePipeline {
    val builder = ServicePipeline.Builder()
    // These descriptors match keys only once they are listed in OBJ_DESCRIPTOR below; a descriptor
    // left out there would leave its field unset.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DEPLOYMENTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentStatus"))
    val DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentStatusMessage"))
    val LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastAttemptedDeploymentId"))
    val LASTDEPLOYMENTATTEMPTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastDeploymentAttemptedAt"))
    val LASTDEPLOYMENTSUCCEEDEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastDeploymentSucceededAt"))
    val LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastSucceededDeploymentId"))
    val SPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spec"))
    val TEMPLATEMAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMajorVersion"))
    val TEMPLATEMINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMinorVersion"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DEPLOYMENTSTATUS_DESCRIPTOR)
        field(DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR)
        field(LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR)
        field(LASTDEPLOYMENTATTEMPTEDAT_DESCRIPTOR)
        field(LASTDEPLOYMENTSUCCEEDEDAT_DESCRIPTOR)
        field(LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR)
        field(SPEC_DESCRIPTOR)
        field(TEMPLATEMAJORVERSION_DESCRIPTOR)
        field(TEMPLATEMINORVERSION_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }

    // Keys may arrive in any order because each branch assigns its field on its own; a repeated
    // key keeps its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Epoch seconds: a value of 7200 is read as two hours after the Unix epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The string is mapped to the DeploymentStatus enum; deploymentStatusMessage on
                // the next branch keeps its text.
                DEPLOYMENTSTATUS_DESCRIPTOR.index -> builder.deploymentStatus = DeploymentStatus.fromValue(deserializeString())
                DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR.index -> builder.deploymentStatusMessage = deserializeString()
                LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR.index -> builder.lastAttemptedDeploymentId = deserializeString()
                // The attempted and succeeded times come from separate keys, each read as epoch
                // seconds and stored independently.
                LASTDEPLOYMENTATTEMPTEDAT_DESCRIPTOR.index -> builder.lastDeploymentAttemptedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTDEPLOYMENTSUCCEEDEDAT_DESCRIPTOR.index -> builder.lastDeploymentSucceededAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // This id and lastAttemptedDeploymentId are separate strings, and neither is
                // derived from the other.
                LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR.index -> builder.lastSucceededDeploymentId = deserializeString()
                SPEC_DESCRIPTOR.index -> builder.spec = deserializeString()
                TEMPLATEMAJORVERSION_DESCRIPTOR.index -> builder.templateMajorVersion = deserializeString()
                TEMPLATEMINORVERSION_DESCRIPTOR.index -> builder.templateMinorVersion = deserializeString()
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                // The loop stops only here, when no further key remains in the object.
                null -> break@loop
                else -> skipValue()
            }
        }
        // correctErrors runs after reading, inside the struct block, so build below sees the
        // corrected builder.
        builder.correctErrors()
    }

    return builder.build()
}
