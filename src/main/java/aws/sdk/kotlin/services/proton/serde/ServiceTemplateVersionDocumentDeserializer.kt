/*
 * Reads one JSON object from a deserializer into a ServiceTemplateVersion. Thirteen field
 * descriptors are registered in an object descriptor. A loop then asks for the next field index
 * and dispatches on it to fill a builder, and keys that match no descriptor are skipped. The two
 * list fields are read element by element, with nested compatible environment templates passed to
 * deserializeCompatibleEnvironmentTemplateDocument. After the object ends, correctErrors runs on
 * the builder and then build produces the result.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CompatibleEnvironmentTemplate
import aws.sdk.kotlin.services.proton.model.ServiceTemplateSupportedComponentSourceType
import aws.sdk.kotlin.services.proton.model.ServiceTemplateVersion
import aws.sdk.kotlin.services.proton.model.TemplateVersionStatus
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeServiceTemplateVersionDocument(deserializer: Deserializer): ServiceTemplateVersion {
    // The builder collects values as fields arrive in any order, and a field missing from the
    // input is never assigned here.
    val builder = ServiceTemplateVersion.Builder()
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val compatibleEnvironmentTemplatesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("compatibleEnvironmentTemplates"))
    val createdAtDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val descriptionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val lastModifiedAtDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastModifiedAt"))
    val majorVersionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val minorVersionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("minorVersion"))
    val recommendedMinorVersionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("recommendedMinorVersion"))
    val schemaDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("schema"))
    val statusDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val statusMessageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusMessage"))
    val supportedComponentSourcesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("supportedComponentSources"))
    val templateNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    // Registering a field here links its descriptor to the index that findNextFieldIndex reports,
    // so a descriptor left out of this block could never match its branch below.
    val objDescriptor = SdkObjectDescriptor.build {
        field(arnDescriptor)
        field(compatibleEnvironmentTemplatesDescriptor)
        field(createdAtDescriptor)
        field(descriptionDescriptor)
        field(lastModifiedAtDescriptor)
        field(majorVersionDescriptor)
        field(minorVersionDescriptor)
        field(recommendedMinorVersionDescriptor)
        field(schemaDescriptor)
        field(statusDescriptor)
        field(statusMessageDescriptor)
        field(supportedComponentSourcesDescriptor)
        field(templateNameDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // The loop ends only when findNextFieldIndex returns null. If a key appears twice, the
        // later value overwrites the earlier one in the builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                arnDescriptor.index -> builder.arn = deserializeString()
                compatibleEnvironmentTemplatesDescriptor.index -> builder.compatibleEnvironmentTemplates = deserializer.deserializeList(compatibleEnvironmentTemplatesDescriptor) {
                    val list0 = mutableListOf<CompatibleEnvironmentTemplate>()
                    while (hasNextElement()) {
                        // A null element is rejected with DeserializationException instead of
                        // being dropped, so one null entry makes the whole response fail.
                        val el0 = if (nextHasValue()) {
                            deserializeCompatibleEnvironmentTemplateDocument(deserializer)
                        } else throw DeserializationException("Invalid server response, missing required field from 'compatibleEnvironmentTemplates'.")
                        list0.add(el0)
                    }
                    list0
                }
                // Both timestamps are read as seconds since the Unix epoch, so a value of 60 means
                // one minute after it.
                createdAtDescriptor.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                descriptionDescriptor.index -> builder.description = deserializeString()
                lastModifiedAtDescriptor.index -> builder.lastModifiedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                majorVersionDescriptor.index -> builder.majorVersion = deserializeString()
                minorVersionDescriptor.index -> builder.minorVersion = deserializeString()
                recommendedMinorVersionDescriptor.index -> builder.recommendedMinorVersion = deserializeString()
                schemaDescriptor.index -> builder.schema = deserializeString()
                // The raw string is converted by TemplateVersionStatus.fromValue, and how an
                // unrecognized status text is represented is decided there, not here.
                statusDescriptor.index -> builder.status = TemplateVersionStatus.fromValue(deserializeString())
                statusMessageDescriptor.index -> builder.statusMessage = deserializeString()
                supportedComponentSourcesDescriptor.index -> builder.supportedComponentSources = deserializer.deserializeList(supportedComponentSourcesDescriptor) {
                    val list3 = mutableListOf<ServiceTemplateSupportedComponentSourceType>()
                    while (hasNextElement()) {
                        val el3 = if (nextHasValue()) {
                            // Each element is converted the same way as status, through the enum's
                            // fromValue. A null element fails the same way as in the other list.
                            ServiceTemplateSupportedComponentSourceType.fromValue(deserializeString())
                        } else throw DeserializationException("Invalid server response, missing required field from 'supportedComponentSources'.")
                        list3.add(el3)
                    }
                    list3
                }
                templateNameDescriptor.index -> builder.templateName = deserializeString()
                // Null means the object has no more fields. Any index that matches no branch, such
                // as an unknown key, falls to the else branch, which skips its value so extra
                // fields do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs after every field has been read, so it sees the builder's final state
    // before build turns it into the returned ServiceTemplateVersion.
    builder.correctErrors()
    return builder.build()
}
