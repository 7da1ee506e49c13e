/*
 * Turns an UpdateServiceTemplateVersion request into a POST to the root path with a JSON body. The
 * body function declares its seven field descriptors locally and builds an object descriptor from
 * them. It then writes templateName, majorVersion and minorVersion on every call, and each other
 * field only when it is non-null. Lists are written element by element. Compatible environment
 * templates go through a nested document serializer, and component sources go in as their enum
 * strings.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateServiceTemplateVersionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateServiceTemplateVersionOperationSerializer : HttpSerializer.NonStreaming<UpdateServiceTemplateVersionRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateServiceTemplateVersionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // Every request uses the root path; the version to update is named in the body.
        builder.url.path.encoded = "/"

        // The payload is the complete JSON text from the body function. It is built before the
        // builder's body is set.
        val payload = serializeUpdateServiceTemplateVersionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // setMissing keeps any Content-Type already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Builds the JSON request body. The three names of the version are always written; every other
 * field only when set, so a null one leaves the stored value as it is.
 */
internal fun serializeUpdateServiceTemplateVersionOperationBody(context: ExecutionContext, input: UpdateServiceTemplateVersionRequest): ByteArray {
    val serializer = JsonSerializer()
    // Unlike the file-level descriptors of the sync-config serializer, these are created fresh on
    // every call. Each one pairs a list or string kind with its JSON key.
    val COMPATIBLEENVIRONMENTTEMPLATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("compatibleEnvironmentTemplates"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val MINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("minorVersion"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val SUPPORTEDCOMPONENTSOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("supportedComponentSources"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPATIBLEENVIRONMENTTEMPLATES_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(MAJORVERSION_DESCRIPTOR)
        field(MINORVERSION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SUPPORTEDCOMPONENTSOURCES_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list is skipped, so no key appears at all. A non-null empty list still writes the
        // key with an empty array, e.g. emptyList() gives "compatibleEnvironmentTemplates": [].
        input.compatibleEnvironmentTemplates?.let {
            listField(COMPATIBLEENVIRONMENTTEMPLATES_DESCRIPTOR) {
                for (el0 in it) {
                    // Each element is wrapped by asSdkSerializable with
                    // serializeCompatibleEnvironmentTemplateInputDocument. That function writes
                    // the element as one item of the array.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeCompatibleEnvironmentTemplateInputDocument))
                }
            }
        }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        field(MAJORVERSION_DESCRIPTOR, input.majorVersion)
        field(MINORVERSION_DESCRIPTOR, input.minorVersion)
        // The enum is written as its wire string, e.g. "PUBLISHED".
        input.status?.let { field(STATUS_DESCRIPTOR, it.value) }
        input.supportedComponentSources?.let {
            listField(SUPPORTEDCOMPONENTSOURCES_DESCRIPTOR) {
                for (el0 in it) {
                    // Component sources are enums, so each element is written as a plain string
                    // from its value, not as a nested object.
                    serializeString(el0.value)
                }
            }
        }
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
    }
    return serializer.toByteArray()
}
