/*
 * Turns a JSON object into the DeploymentState union. Each recognised key selects one variant and
 * hands the nested value to that variant's own document deserializer. Any unrecognised key yields
 * DeploymentState.SdkUnknown, and its value is skipped. The local result variable carries the
 * chosen variant out of the struct lambda.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeploymentState
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.IgnoreKey
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDeploymentStateDocument(deserializer: Deserializer): DeploymentState {
    var result: DeploymentState? = null
    val COMPONENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("component"))
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environment"))
    val SERVICEINSTANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceInstance"))
    val SERVICEPIPELINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("servicePipeline"))
    // Registering each field here gives it the index that findNextFieldIndex reports. The __type
    // key is marked ignorable, so a type tag in the payload is not taken as an unknown member.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        trait(IgnoreKey("__type"))
        field(COMPONENT_DESCRIPTOR)
        field(ENVIRONMENT_DESCRIPTOR)
        field(SERVICEINSTANCE_DESCRIPTOR)
        field(SERVICEPIPELINE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each key overwrites result, so if the object carries more than one member, the last
            // one read wins.
            when (findNextFieldIndex()) {
                COMPONENT_DESCRIPTOR.index -> result = DeploymentState.Component(deserializeComponentStateDocument(deserializer))
                ENVIRONMENT_DESCRIPTOR.index -> result = DeploymentState.Environment(deserializeEnvironmentStateDocument(deserializer))
                SERVICEINSTANCE_DESCRIPTOR.index -> result = DeploymentState.ServiceInstance(deserializeServiceInstanceStateDocument(deserializer))
                SERVICEPIPELINE_DESCRIPTOR.index -> result = DeploymentState.ServicePipeline(deserializeServicePipelineStateDocument(deserializer))
                null -> break@loop
                else -> {
                    result = DeploymentState.SdkUnknown
                    skipValue()
                }
            }
        }
    }
    // An empty object leaves result null, which is rejected with an exception rather than
    // returned.
    return result ?: throw DeserializationException("Deserialized union value unexpectedly null: DeploymentState")
}
