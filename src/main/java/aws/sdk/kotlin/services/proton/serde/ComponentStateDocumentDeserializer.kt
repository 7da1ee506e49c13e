/*
 * Decodes a ComponentState from one JSON object with four string keys: serviceInstanceName,
 * serviceName, serviceSpec and templateFile. The descriptors register those keys, and the loop
 * matches each incoming key by index and stores its string in the builder. The result is built
 * after the struct block closes.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ComponentState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a ComponentState. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeComponentStateDocument(deserializer: Deserializer): ComponentState {
    val builder = ComponentState.Builder()
    val SERVICEINSTANCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceInstanceName"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val SERVICESPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceSpec"))
    val TEMPLATEFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateFile"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICEINSTANCENAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
        field(SERVICESPEC_DESCRIPTOR)
        field(TEMPLATEFILE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Key order in the JSON does not matter because matching is by descriptor index. A key
        // that appears twice keeps its last value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SERVICEINSTANCENAME_DESCRIPTOR.index -> builder.serviceInstanceName = deserializeString()
                SERVICENAME_DESCRIPTOR.index -> builder.serviceName = deserializeString()
                SERVICESPEC_DESCRIPTOR.index -> builder.serviceSpec = deserializeString()
                TEMPLATEFILE_DESCRIPTOR.index -> builder.templateFile = deserializeString()
                // Ends the loop at the closing brace of the object, so the finalize step below
                // sees the complete set of fields.
                null -> break@loop
                else -> skipValue()
            }
        }
        // Runs inside deserializeStruct after the loop and before build is called below.
        builder.correctErrors()
    }

    return builder.build()
}
