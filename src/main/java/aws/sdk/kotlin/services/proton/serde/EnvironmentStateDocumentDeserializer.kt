/*
 * Reads one JSON object into an EnvironmentState by walking its keys and copying the four string
 * members into a builder. The descriptors built here give each key an index, the struct loop
 * matches each key against those indexes, and the builder is finished with correctErrors before
 * build.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.EnvironmentState
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEnvironmentStateDocument(deserializer: Deserializer): EnvironmentState {
    val builder = EnvironmentState.Builder()
    // Each descriptor pairs a JSON key with the String kind; these locals are rebuilt on every
    // call.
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
        // A key seen twice overwrites the earlier value; a key with no matching index has its
        // value skipped so the reader stays on the next key.
        loop@while (true) {
            when(findNextFieldIndex()) {
                SPEC_DESCRIPTOR.index -> builder.spec = deserializeString()
                TEMPLATEMAJORVERSION_DESCRIPTOR.index -> builder.templateMajorVersion = deserializeString()
                TEMPLATEMINORVERSION_DESCRIPTOR.index -> builder.templateMinorVersion = deserializeString()
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.apply { correctErrors() }.build()
}
