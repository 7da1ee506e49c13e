/*
 * Reads one service instance summary object from a JSON deserializer into a
 * ServiceInstanceSummary. Fourteen field descriptors are declared and registered on an object
 * descriptor. The struct's keys are then matched by index in whatever order they arrive, and each
 * converts its JSON value to the type of its builder property. Unknown keys are skipped, and the
 * builder is finished once the object ends.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeploymentStatus
import aws.sdk.kotlin.services.proton.model.ServiceInstanceSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeServiceInstanceSummaryDocument(deserializer: Deserializer):  ServiceInstanceSummary {
    val builder = ServiceInstanceSummary.Builder()
    // Three of these descriptors are Timestamp kind and the rest are String kind. The JSON name
    // given here, not the constant's name, decides which key each one reads.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
val DEPLOYMENTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentStatus"))
val DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentStatusMessage"))
val ENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentName"))
val LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastAttemptedDeploymentId"))
val LASTDEPLOYMENTATTEMPTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastDeploymentAttemptedAt"))
val LASTDEPLOYMENTSUCCEEDEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastDeploymentSucceededAt"))
val LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastSucceededDeploymentId"))
val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
val TEMPLATEMAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMajorVersion"))
val TEMPLATEMINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMinorVersion"))
val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))

    // The order of registration here does not constrain the input's key order, because each key is
    // matched by index whenever it appears.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(ARN_DESCRIPTOR)
field(CREATEDAT_DESCRIPTOR)
field(DEPLOYMENTSTATUS_DESCRIPTOR)
field(DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR)
field(ENVIRONMENTNAME_DESCRIPTOR)
field(LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR)
field(LASTDEPLOYMENTATTEMPTEDAT_DESCRIPTOR)
field(LASTDEPLOYMENTSUCCEEDEDAT_DESCRIPTOR)
field(LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR)
field(NAME_DESCRIPTOR)
field(SERVICENAME_DESCRIPTOR)
field(TEMPLATEMAJORVERSION_DESCRIPTOR)
field(TEMPLATEMINORVERSION_DESCRIPTOR)
field(TEMPLATENAME_DESCRIPTOR)

    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass reads one key. A registered key sets its property, null ends the object and
        // breaks out, and any other key has its value skipped so the next key can be read. A key
        // repeated in the input is assigned again, keeping the last value.
        loop@while(true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
// All three timestamps are read with EPOCH_SECONDS, so the input carries a numeric count of
// seconds since the Unix epoch rather than a formatted date string.
CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
// The status arrives as a plain string and is turned into a DeploymentStatus by fromValue before
// it is stored.
DEPLOYMENTSTATUS_DESCRIPTOR.index -> builder.deploymentStatus = DeploymentStatus.fromValue(deserializeString())
DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR.index -> builder.deploymentStatusMessage = deserializeString()
ENVIRONMENTNAME_DESCRIPTOR.index -> builder.environmentName = deserializeString()
LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR.index -> builder.lastAttemptedDeploymentId = deserializeString()
LASTDEPLOYMENTATTEMPTEDAT_DESCRIPTOR.index -> builder.lastDeploymentAttemptedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
LASTDEPLOYMENTSUCCEEDEDAT_DESCRIPTOR.index -> builder.lastDeploymentSucceededAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR.index -> builder.lastSucceededDeploymentId = deserializeString()
NAME_DESCRIPTOR.index -> builder.name = deserializeString()
SERVICENAME_DESCRIPTOR.index -> builder.serviceName = deserializeString()
TEMPLATEMAJORVERSION_DESCRIPTOR.index -> builder.templateMajorVersion = deserializeString()
TEMPLATEMINORVERSION_DESCRIPTOR.index -> builder.templateMinorVersion = deserializeString()
TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This is called only after the loop has ended, so it works on a builder with every present
    // key already applied and every absent key still unset.
    builder.correctErrors()
    return builder.build()
}
