package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateServiceTemplateVersionRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for CreateServiceTemplateVersion. The service assigns the minor
 * version, so none is sent; majorVersion is sent only when the caller names one.
 */
internal fun serializeCreateServiceTemplateVersionOperationBody(context: ExecutionContext, input: CreateServiceTemplateVersionRequest): ByteArray {
    // The descriptors only name the JSON keys and their kinds; which keys actually appear is
    // decided by the field calls inside serializeStruct below.
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val COMPATIBLEENVIRONMENTTEMPLATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("compatibleEnvironmentTemplates"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("source"))
    val SUPPORTEDCOMPONENTSOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("supportedComponentSources"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(COMPATIBLEENVIRONMENTTEMPLATES_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(MAJORVERSION_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
        field(SUPPORTEDCOMPONENTSOURCES_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fall back to a generated idempotency token when the caller supplied none
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        // Each compatible environment template is written as a nested object.
        listField(COMPATIBLEENVIRONMENTTEMPLATES_DESCRIPTOR) {
            // compatibleEnvironmentTemplates is read without a null check, so it must be set.
            // listField is opened unconditionally, so an empty list still writes the key as an
            // empty array.
            for (el0 in input.compatibleEnvironmentTemplates) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializeCompatibleEnvironmentTemplateInputDocument))
            }
        }
        // A null description or majorVersion leaves the key out of the body altogether rather than
        // writing a JSON null.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.majorVersion?.let { field(MAJORVERSION_DESCRIPTOR, it) }
        // The source is a union; its document serializer writes the one member that is set.
        field(SOURCE_DESCRIPTOR, input.source, ::serializeTemplateVersionSourceInputDocument)
        // Enum values go on the wire as their wire strings, e.g. "DIRECTLY_DEFINED".
        input.supportedComponentSources?.let {
            listField(SUPPORTEDCOMPONENTSOURCES_DESCRIPTOR) {
                for (el0 in it) {
                    serializeString(el0.value)
                }
            }
        }
        // A null tags list omits the key, while an empty non-null list writes "tags": [].
        input.tags?.let {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
        // templateName is written without a null check, so every request must carry one.
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
    }
    // The bytes hold only the JSON object; method, path and headers are left to the caller.
    return serializer.toByteArray()
}
