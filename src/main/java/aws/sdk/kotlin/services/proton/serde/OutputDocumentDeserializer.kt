/*
 * Reads one Output object, a key with its string value, from a shared deserializer positioned at
 * that object.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.Output
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a Output. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeOutputDocument(deserializer: Deserializer): Output {
    val builder = Output.Builder()
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
    val VALUESTRING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("valueString"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KEY_DESCRIPTOR)
        field(VALUESTRING_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // {"key":"k","valueString":"v"} sets both members; the keys may arrive in any
                // order, since each is matched by index.
                KEY_DESCRIPTOR.index -> builder.key = deserializeString()
                VALUESTRING_DESCRIPTOR.index -> builder.valueString = deserializeString()
                // null from findNextFieldIndex marks the object's end; other unknown keys have
                // their values skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
        // correctErrors runs once all keys are read, before build.
        builder.correctErrors()
    }

    return builder.build()
}
