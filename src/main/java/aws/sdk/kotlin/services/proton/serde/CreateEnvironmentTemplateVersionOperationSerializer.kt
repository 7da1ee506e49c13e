/*
 * Produces the JSON body bytes for a CreateEnvironmentTemplateVersion request, writing six keys
 * through serializeStruct. clientToken is taken from the input or, when that is null, from the
 * idempotency token provider in the execution context. The source union is delegated to
 * serializeTemplateVersionSourceInputDocument, and each tag to serializeTagDocument.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentTemplateVersionRequest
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
 * Builds the JSON request body for CreateEnvironmentTemplateVersion and returns it as bytes. A
 * null majorVersion is left out, so the service picks the major version.
 */
internal fun serializeCreateEnvironmentTemplateVersionOperationBody(context: ExecutionContext, input: CreateEnvironmentTemplateVersionRequest): ByteArray {
    // The serializer is local to this call, so every body starts from an empty buffer.
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val MAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("majorVersion"))
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("source"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(MAJORVERSION_DESCRIPTOR)
        field(SOURCE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fall back to a generated idempotency token when the caller supplied none
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.majorVersion?.let { field(MAJORVERSION_DESCRIPTOR, it) }
        // The source union is written as an object holding its one set member, e.g. {"s3": {...}}.
        field(SOURCE_DESCRIPTOR, input.source, ::serializeTemplateVersionSourceInputDocument)
        // A null tags list writes no key; a non-null list writes an array with one object per tag,
        // in list order.
        input.tags?.let {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
        // templateName has no null guard and is written last, so it closes the object.
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
    }
    return serializer.toByteArray()
}
