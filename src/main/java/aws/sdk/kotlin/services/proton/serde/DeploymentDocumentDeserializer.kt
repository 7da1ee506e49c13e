/*
 * Reads one Deployment object from a shared Deserializer. Each JSON key is matched to a
 * descriptor, and its value is converted by kind: strings are read as they are, timestamps as
 * epoch seconds, enum fields through fromValue, and the two state objects through
 * deserializeDeploymentStateDocument on the same reader. Unmatched keys are skipped. When the
 * object ends, correctErrors runs on the builder and the Deployment is built from it.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.Deployment
import aws.sdk.kotlin.services.proton.model.DeploymentStatus
import aws.sdk.kotlin.services.proton.model.DeploymentTargetResourceType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one JSON object into a Deployment. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeDeploymentDocument(deserializer: Deserializer): Deployment {
    // Fields that the loop below never assigns stay at the builder's defaults.
    val builder = Deployment.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val COMPLETEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("completedAt"))
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DEPLOYMENTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentStatus"))
    val DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentStatusMessage"))
    val ENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentName"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val INITIALSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("initialState"))
    val LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastAttemptedDeploymentId"))
    val LASTMODIFIEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedAt"))
    val LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastSucceededDeploymentId"))
    val SERVICEINSTANCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceInstanceName"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val TARGETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetArn"))
    val TARGETRESOURCECREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("targetResourceCreatedAt"))
    val TARGETRESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("targetResourceType"))
    val TARGETSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("targetState"))
    // A key is matched only if its descriptor is registered here. Leaving one out would send that
    // key to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(COMPLETEDAT_DESCRIPTOR)
        field(COMPONENTNAME_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DEPLOYMENTSTATUS_DESCRIPTOR)
        field(DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR)
        field(ENVIRONMENTNAME_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(INITIALSTATE_DESCRIPTOR)
        field(LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR)
        field(LASTMODIFIEDAT_DESCRIPTOR)
        field(LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR)
        field(SERVICEINSTANCENAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
        field(TARGETARN_DESCRIPTOR)
        field(TARGETRESOURCECREATEDAT_DESCRIPTOR)
        field(TARGETRESOURCETYPE_DESCRIPTOR)
        field(TARGETSTATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each step reads one key. null marks the end of the object and is the only way out of
            // the loop.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Timestamps are read as epoch seconds. For example, 1700000000.5 is read as that
                // many seconds, and the .5 becomes half a second.
                COMPLETEDAT_DESCRIPTOR.index -> builder.completedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                COMPONENTNAME_DESCRIPTOR.index -> builder.componentName = deserializeString()
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The raw string is passed to DeploymentStatus.fromValue rather than stored as
                // text, so the builder holds the enum type.
                DEPLOYMENTSTATUS_DESCRIPTOR.index -> builder.deploymentStatus = DeploymentStatus.fromValue(deserializeString())
                DEPLOYMENTSTATUSMESSAGE_DESCRIPTOR.index -> builder.deploymentStatusMessage = deserializeString()
                ENVIRONMENTNAME_DESCRIPTOR.index -> builder.environmentName = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // The nested state object is read from the same deserializer, so that call
                // consumes the whole initialState object before the next key is read here.
                INITIALSTATE_DESCRIPTOR.index -> builder.initialState = deserializeDeploymentStateDocument(deserializer)
                LASTATTEMPTEDDEPLOYMENTID_DESCRIPTOR.index -> builder.lastAttemptedDeploymentId = deserializeString()
                LASTMODIFIEDAT_DESCRIPTOR.index -> builder.lastModifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTSUCCEEDEDDEPLOYMENTID_DESCRIPTOR.index -> builder.lastSucceededDeploymentId = deserializeString()
                SERVICEINSTANCENAME_DESCRIPTOR.index -> builder.serviceInstanceName = deserializeString()
                SERVICENAME_DESCRIPTOR.index -> builder.serviceName = deserializeString()
                TARGETARN_DESCRIPTOR.index -> builder.targetArn = deserializeString()
                TARGETRESOURCECREATEDAT_DESCRIPTOR.index -> builder.targetResourceCreatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The resource type goes through the same string-to-enum step as deploymentStatus.
                TARGETRESOURCETYPE_DESCRIPTOR.index -> builder.targetResourceType = DeploymentTargetResourceType.fromValue(deserializeString())
                // targetState shares its reader and document function with initialState, so both
                // states are parsed in the same way.
                TARGETSTATE_DESCRIPTOR.index -> builder.targetState = deserializeDeploymentStateDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
        // Runs once, after the last key has been read and before the Deployment is built.
        builder.correctErrors()
    }

    // Each call returns a new Deployment built from the builder created at the start of this call.
    return builder.build()
}
