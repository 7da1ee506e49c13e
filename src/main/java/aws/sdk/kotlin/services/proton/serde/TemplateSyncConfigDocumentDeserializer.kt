/*
 * Reads a TemplateSyncConfig from a JSON object. A builder collects values while the loop asks the
 * deserializer for the next field and matches its index against the descriptors registered in the
 * object descriptor. Most values are stored as plain strings. The repository provider and template
 * type strings are mapped to their enum types through fromValue. After the object ends,
 * correctErrors runs on the builder before build returns the model.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.RepositoryProvider
import aws.sdk.kotlin.services.proton.model.TemplateSyncConfig
import aws.sdk.kotlin.services.proton.model.TemplateType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeTemplateSyncConfigDocument(deserializer: Deserializer): TemplateSyncConfig {
    val builder = TemplateSyncConfig.Builder()
    val BRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branch"))
    val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
    val REPOSITORYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryProvider"))
    val SUBDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("subdirectory"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val TEMPLATETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BRANCH_DESCRIPTOR)
        field(REPOSITORYNAME_DESCRIPTOR)
        field(REPOSITORYPROVIDER_DESCRIPTOR)
        field(SUBDIRECTORY_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
        field(TEMPLATETYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null, meaning no fields remain. Any
        // index not matched above reaches the else branch and its value is skipped, so
        // unrecognized keys are passed over rather than stopping the read.
        loop@while (true) {
            when (findNextFieldIndex()) {
                BRANCH_DESCRIPTOR.index -> builder.branch = deserializeString()
                REPOSITORYNAME_DESCRIPTOR.index -> builder.repositoryName = deserializeString()
                // The raw string is read first and then converted to a RepositoryProvider. If the
                // key is absent from the JSON, this branch never runs and the builder field stays
                // untouched.
                REPOSITORYPROVIDER_DESCRIPTOR.index -> builder.repositoryProvider = deserializeString()
                    .let { RepositoryProvider.fromValue(it) }
                SUBDIRECTORY_DESCRIPTOR.index -> builder.subdirectory = deserializeString()
                TEMPLATENAME_DESCRIPTOR.index -> builder.templateName = deserializeString()
                // Template type follows the same string-then-fromValue path as the repository
                // provider.
                TEMPLATETYPE_DESCRIPTOR.index -> builder.templateType = deserializeString()
                    .let { TemplateType.fromValue(it) }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
