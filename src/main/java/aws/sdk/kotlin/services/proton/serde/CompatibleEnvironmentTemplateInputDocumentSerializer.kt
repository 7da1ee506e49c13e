/*
 * Encodes a CompatibleEnvironmentTemplateInput into whichever Serializer the caller passes. It
 * writes into that serializer rather than returning bytes, so the object can sit nested inside a
 * larger body.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CompatibleEnvironmentTemplateInput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a CompatibleEnvironmentTemplateInput as a JSON object with the keys majorVersion and
 * templateName.
 */
internal fun serializeCompatibleEnvironmentTemplateInputDocument(serializer: Serializer, input: CompatibleEnvironmentTemplateInput) {
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MAJORVERSION_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    // Both fields are passed straight to field with no null guard. The keys come out in the order
    // of these two calls.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(MAJORVERSION_DESCRIPTOR, input.majorVersion)
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
    }
}
