/*
 * Reads one ProvisionedResource object from a shared deserializer.
 * deserializeListServicePipelineProvisionedResourcesOperationBody calls it once for each non-null
 * entry of provisionedResources.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ProvisionedResource
import aws.sdk.kotlin.services.proton.model.ProvisionedResourceEngine
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a ProvisionedResource. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeProvisionedResourceDocument(deserializer: Deserializer): ProvisionedResource {
    val builder = ProvisionedResource.Builder()
    val IDENTIFIER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identifier"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    // provisioningEngine is a string on the wire and an enum in the model.
    val PROVISIONINGENGINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("provisioningEngine"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTIFIER_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROVISIONINGENGINE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop runs until findNextFieldIndex returns null at the end of the object; a key such
        // as an unexpected "extra" hits skipValue, so the next key can be read.
        loop@while (true) {
            when (findNextFieldIndex()) {
                IDENTIFIER_DESCRIPTOR.index -> builder.identifier = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The raw string goes through ProvisionedResourceEngine.fromValue; the other two
                // fields are stored as read.
                PROVISIONINGENGINE_DESCRIPTOR.index -> builder.provisioningEngine = ProvisionedResourceEngine.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
        // correctErrors sees every field read above before build runs.
        builder.correctErrors()
    }

    return builder.build()
}
