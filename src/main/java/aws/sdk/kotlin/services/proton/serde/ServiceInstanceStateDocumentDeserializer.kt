/*
 * Reads one service instance state object from a JSON deserializer into a ServiceInstanceState.
 * Seven field descriptors are declared and registered on an object descriptor. The struct's keys
 * are then matched by index in whatever order the input gives them. Matched values go onto a
 * builder, unknown keys are skipped, and the builder is finished only after the whole object is
 * read.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ServiceInstanceState
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeServiceInstanceStateDocument(deserializer: Deserializer):  ServiceInstanceState {
    val builder = ServiceInstanceState.Builder()
    // Each descriptor pairs a serial kind with the JSON key it reads. Only the first is a list;
    // all the others are strings.
    val LASTSUCCESSFULCOMPONENTDEPLOYMENTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("lastSuccessfulComponentDeploymentIds"))
val LASTSUCCESSFULENVIRONMENTDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastSuccessfulEnvironmentDeploymentId"))
val LASTSUCCESSFULSERVICEPIPELINEDEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("lastSuccessfulServicePipelineDeploymentId"))
val SPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spec"))
val TEMPLATEMAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMajorVersion"))
val TEMPLATEMINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMinorVersion"))
val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))

    // The when branches below compare findNextFieldIndex against the indices of the descriptors
    // registered here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        field(LASTSUCCESSFULCOMPONENTDEPLOYMENTIDS_DESCRIPTOR)
field(LASTSUCCESSFULENVIRONMENTDEPLOYMENTID_DESCRIPTOR)
field(LASTSUCCESSFULSERVICEPIPELINEDEPLOYMENTID_DESCRIPTOR)
field(SPEC_DESCRIPTOR)
field(TEMPLATEMAJORVERSION_DESCRIPTOR)
field(TEMPLATEMINORVERSION_DESCRIPTOR)
field(TEMPLATENAME_DESCRIPTOR)

    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the end of the object. A key seen
        // twice is assigned twice, so the later value wins.
        loop@while(true) {
            when (findNextFieldIndex()) {
                // The list is built element by element. An empty JSON array yields an empty list,
                // while a null element aborts the whole call with DeserializationException instead
                // of being dropped.
                LASTSUCCESSFULCOMPONENTDEPLOYMENTIDS_DESCRIPTOR.index -> builder.lastSuccessfulComponentDeploymentIds = deserializer.deserializeList(LASTSUCCESSFULCOMPONENTDEPLOYMENTIDS_DESCRIPTOR)  {
                    val col0 = mutableListOf<String>()
                    while(hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'lastSuccessfulComponentDeploymentIds'.")
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
LASTSUCCESSFULENVIRONMENTDEPLOYMENTID_DESCRIPTOR.index -> builder.lastSuccessfulEnvironmentDeploymentId = deserializeString()
LASTSUCCESSFULSERVICEPIPELINEDEPLOYMENTID_DESCRIPTOR.index -> builder.lastSuccessfulServicePipelineDeploymentId = deserializeString()
SPEC_DESCRIPTOR.index -> builder.spec = deserializeString()
TEMPLATEMAJORVERSION_DESCRIPTOR.index -> builder.templateMajorVersion = deserializeString()
TEMPLATEMINORVERSION_DESCRIPTOR.index -> builder.templateMinorVersion = deserializeString()
TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs after the struct is fully read, so keys the input omitted are still unset on the
    // builder at this point.
    builder.correctErrors()
    return builder.build()
}
