/*
 * Writes an EnvironmentTemplateFilter as a JSON object with templateName and majorVersion keys,
 * each taken from the input.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.EnvironmentTemplateFilter
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeEnvironmentTemplateFilterDocument(serializer: Serializer, input: EnvironmentTemplateFilter) {
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    // The descriptor lists majorVersion first, but keys are written in the order of the field
    // calls below, so templateName comes out first.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAJORVERSION_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
        field(MAJORVERSION_DESCRIPTOR, input.majorVersion)
    }
}
