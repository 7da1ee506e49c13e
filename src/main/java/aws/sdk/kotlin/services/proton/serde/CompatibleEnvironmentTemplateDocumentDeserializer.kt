/*
 * Decodes one CompatibleEnvironmentTemplate from the JSON object the given deserializer is
 * positioned at. It matches the keys majorVersion and templateName to builder fields and builds
 * the result once the object ends.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CompatibleEnvironmentTemplate
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a CompatibleEnvironmentTemplate. Absent fields stay unset and unknown
 * keys are skipped.
 */
internal fun deserializeCompatibleEnvironmentTemplateDocument(deserializer: Deserializer): CompatibleEnvironmentTemplate {
    val builder = CompatibleEnvironmentTemplate.Builder()
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAJORVERSION_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys until findNextFieldIndex returns null at the end of the object. A repeated
        // key overwrites the earlier value, so two templateName keys holding "a" then "b" leave b
        // in the builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                MAJORVERSION_DESCRIPTOR.index -> builder.majorVersion = deserializeString()
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
        // Runs inside the struct block after every key is consumed, so it sees the final field
        // values before build.
        builder.correctErrors()
    }

    return builder.build()
}
