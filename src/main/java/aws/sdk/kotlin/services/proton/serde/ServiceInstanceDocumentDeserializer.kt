/*
 * Reads one JSON object describing a service instance and turns it into a ServiceInstance. Each
 * expected key gets a field descriptor, and the descriptors are grouped into one object descriptor
 * that drives the struct reader. Each key the reader meets is matched to its descriptor and
 * written into a builder; keys with no descriptor are skipped. After the object ends, the builder
 * is adjusted by correctErrors and then built.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeploymentStatus
import aws.sdk.kotlin.services.proton.model.ServiceInstance
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Expects the deserializer to be positioned at the start of a ServiceInstance object, and consumes
 * that whole object.
 */
fun deserializeServiceInstanceDocument(deserializer: Deserializer) : ServiceInstance {
    // Collects values as keys arrive, so keys may appear in any order and absent keys leave their
    // builder property untouched.
    val builder = ServiceInstance.Builder()
    // The when below matches on each descriptor's index, so every descriptor declared here must
    // also be added to OBJ_DESCRIPTOR for its key to be recognised.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DEPLOYMENTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentStatus"))
    val DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentStatusMessage"))
    val ENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentName"))
    val LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastAttemptedDeploymentId"))
    val LASTCLIENTREQUESTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastClientRequestToken"))
    val LASTDEPLOYMENTATTEMPTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastDeploymentAttemptedAt"))
    val LASTDEPLOYMENTSUCCEEDEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastDeploymentSucceededAt"))
    val LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastSucceededDeploymentId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val SPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spec"))
    val TEMPLATEMAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMajorVersion"))
    val TEMPLATEMINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMinorVersion"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    // Lists all sixteen field descriptors; this is the set of keys the struct reader can report by
    // index.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DEPLOYMENTSTATUS_DESCRIPTOR)
        field(DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR)
        field(ENVIRONMENTNAME_DESCRIPTOR)
        field(LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR)
        field(LASTCLIENTREQUESTTOKEN_DESCRIPTOR)
        field(LASTDEPLOYMENTATTEMPTEDAT_DESCRIPTOR)
        field(LASTDEPLOYMENTSUCCEEDEDAT_DESCRIPTOR)
        field(LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
        field(SPEC_DESCRIPTOR)
        field(TEMPLATEMAJORVERSION_DESCRIPTOR)
        field(TEMPLATEMINORVERSION_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    // Inside this block the calls findNextFieldIndex, deserializeString, deserializeInstant and
    // skipValue act on the struct being read.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass reads one key and its value; the loop ends only on the null case below.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // A key repeated in the input is simply assigned again, so its last value is the
                // one kept.
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Timestamps are read as epoch seconds, so 1700000000 means that many seconds
                // since 1970, not milliseconds. The other timestamps below are read the same way.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The raw string is passed to DeploymentStatus.fromValue to become the enum,
                // instead of being stored as text.
                DEPLOYMENTSTATUS_DESCRIPTOR.index -> builder.deploymentStatus = DeploymentStatus.fromValue(deserializeString())
                DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR.index -> builder.deploymentStatusMessage = deserializeString()
                ENVIRONMENTNAME_DESCRIPTOR.index -> builder.environmentName = deserializeString()
                LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR.index -> builder.lastAttemptedDeploymentId = deserializeString()
                LASTCLIENTREQUESTTOKEN_DESCRIPTOR.index -> builder.lastClientRequestToken = deserializeString()
                LASTDEPLOYMENTATTEMPTEDAT_DESCRIPTOR.index -> builder.lastDeploymentAttemptedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTDEPLOYMENTSUCCEEDEDAT_DESCRIPTOR.index -> builder.lastDeploymentSucceededAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR.index -> builder.lastSucceededDeploymentId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                SERVICENAME_DESCRIPTOR.index -> builder.serviceName = deserializeString()
                SPEC_DESCRIPTOR.index -> builder.spec = deserializeString()
                TEMPLATEMAJORVERSION_DESCRIPTOR.index -> builder.templateMajorVersion = deserializeString()
                TEMPLATEMINORVERSION_DESCRIPTOR.index -> builder.templateMinorVersion = deserializeString()
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                // Null means the object has no more fields; the labelled break leaves the while
                // loop, not just the when.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after every field has been read and before build, so it sees the final builder state.
    builder.correctErrors()
    // Produces the ServiceInstance from whatever the builder holds at this point.
    return builder.build()
}
