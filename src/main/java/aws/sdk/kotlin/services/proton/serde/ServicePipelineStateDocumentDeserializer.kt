/*
 * Builds a ServicePipelineState from one JSON object with four string keys: spec,
 * templateMajorVersion, templateMinorVersion and templateName. Each matched key is copied as text
 * into the builder, and correctErrors runs before build returns the result.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ServicePipelineState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a ServicePipelineState. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeServicePipelineStateDocument(deserializer: Deserializer): ServicePipelineState {
    val builder = ServicePipelineState.Builder()
    // All four descriptors are String kind, so each branch below reads with deserializeString and
    // applies no conversion.
    val SPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spec"))
    val TEMPLATEMAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMajorVersion"))
    val TEMPLATEMINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMinorVersion"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SPEC_DESCRIPTOR)
        field(TEMPLATEMAJORVERSION_DESCRIPTOR)
        field(TEMPLATEMINORVERSION_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // For {"spec":"s","other":1}, only spec is set; other goes to skipValue and the three
            // template fields stay unset.
            when (findNextFieldIndex()) {
                SPEC_DESCRIPTOR.index -> builder.spec = deserializeString()
                TEMPLATEMAJORVERSION_DESCRIPTOR.index -> builder.templateMajorVersion = deserializeString()
                TEMPLATEMINORVERSION_DESCRIPTOR.index -> builder.templateMinorVersion = deserializeString()
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                // null from findNextFieldIndex means the end of the object has been reached.
                null -> break@loop
                else -> skipValue()
            }
        }
        // Runs after the loop and before build, inside the struct block.
        builder.correctErrors()
    }

    return builder.build()
}
