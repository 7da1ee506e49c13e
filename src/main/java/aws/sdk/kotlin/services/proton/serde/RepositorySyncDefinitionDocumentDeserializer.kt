/*
 * Reads one JSON object into a RepositorySyncDefinition, mapping the string keys branch,
 * directory, parent and target onto builder properties. The field descriptors are registered in an
 * object descriptor, then a loop inside deserializeStruct fetches each next known field index and
 * copies its string value onto the builder until the object ends.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.RepositorySyncDefinition
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeRepositorySyncDefinitionDocument(deserializer: Deserializer): RepositorySyncDefinition {
    val builder = RepositorySyncDefinition.Builder()
    val BRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branch"))
    val DIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("directory"))
    val PARENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("parent"))
    val TARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("target"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BRANCH_DESCRIPTOR)
        field(DIRECTORY_DESCRIPTOR)
        field(PARENT_DESCRIPTOR)
        field(TARGET_DESCRIPTOR)
    }
    // Keys may arrive in any order, and a field absent from the JSON leaves its builder property
    // unassigned.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                BRANCH_DESCRIPTOR.index -> builder.branch = deserializeString()
                DIRECTORY_DESCRIPTOR.index -> builder.directory = deserializeString()
                PARENT_DESCRIPTOR.index -> builder.parent = deserializeString()
                TARGET_DESCRIPTOR.index -> builder.target = deserializeString()
                // Null marks the end of the object; unmatched fields fall to skipValue and are
                // ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
