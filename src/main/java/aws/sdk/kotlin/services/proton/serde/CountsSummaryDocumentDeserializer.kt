/*
 * Decodes one JSON object into a CountsSummary by matching its keys against seven struct-valued
 * field descriptors and handing each matched value to deserializeResourceCountsSummaryDocument on
 * the same deserializer. The loop assigns each decoded nested summary to the builder, skips keys
 * it does not know, and stops when no field remains. The builder then goes through correctErrors
 * before build.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CountsSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The deserializer must be positioned where an object starts, because deserializeStruct reads it
 * as a struct with the fields registered in OBJ_DESCRIPTOR.
 */
internal fun deserializeCountsSummaryDocument(deserializer: Deserializer): CountsSummary {
    val builder = CountsSummary.Builder()
    val COMPONENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("components"))
    val ENVIRONMENTTEMPLATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentTemplates"))
    val ENVIRONMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environments"))
    val PIPELINES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("pipelines"))
    val SERVICEINSTANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceInstances"))
    val SERVICETEMPLATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceTemplates"))
    val SERVICES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("services"))

    // The index each descriptor receives when registered here is the value the when-branches below
    // compare findNextFieldIndex against, so a descriptor left out of this block can never match.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTS_DESCRIPTOR)
        field(ENVIRONMENTTEMPLATES_DESCRIPTOR)
        field(ENVIRONMENTS_DESCRIPTOR)
        field(PIPELINES_DESCRIPTOR)
        field(SERVICEINSTANCES_DESCRIPTOR)
        field(SERVICETEMPLATES_DESCRIPTOR)
        field(SERVICES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A known key yields its descriptor's index, the end of the object yields null, and
            // any other key falls to else, where skipValue discards its value so the next key is
            // read from the right position.
            when (findNextFieldIndex()) {
                // The nested call reads the whole inner object from the shared deserializer before
                // the loop asks for the next key; if a key repeats, the later value overwrites the
                // earlier one in the builder.
                COMPONENTS_DESCRIPTOR.index -> builder.components = deserializeResourceCountsSummaryDocument(deserializer)
                ENVIRONMENTTEMPLATES_DESCRIPTOR.index -> builder.environmentTemplates = deserializeResourceCountsSummaryDocument(deserializer)
                ENVIRONMENTS_DESCRIPTOR.index -> builder.environments = deserializeResourceCountsSummaryDocument(deserializer)
                PIPELINES_DESCRIPTOR.index -> builder.pipelines = deserializeResourceCountsSummaryDocument(deserializer)
                SERVICEINSTANCES_DESCRIPTOR.index -> builder.serviceInstances = deserializeResourceCountsSummaryDocument(deserializer)
                SERVICETEMPLATES_DESCRIPTOR.index -> builder.serviceTemplates = deserializeResourceCountsSummaryDocument(deserializer)
                SERVICES_DESCRIPTOR.index -> builder.services = deserializeResourceCountsSummaryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys that never appeared leave their builder members unset.
    return builder.correctErrors()
        .build()
}
