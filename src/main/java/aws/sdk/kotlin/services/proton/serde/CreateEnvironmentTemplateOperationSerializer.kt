/*
 * Produces the JSON body bytes for a CreateEnvironmentTemplate request. Descriptors name the six
 * keys, and serializeStruct writes them in the order of the calls below. Each tag object is
 * delegated to serializeTagDocument.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentTemplateRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for CreateEnvironmentTemplate and returns it as bytes. Only name is
 * written unconditionally; a null optional field leaves its key out.
 */
internal fun serializeCreateEnvironmentTemplateOperationBody(context: ExecutionContext, input: CreateEnvironmentTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
    val ENCRYPTIONKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("encryptionKey"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROVISIONING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("provisioning"))
    // SerialKind.List makes tags a JSON array; serializeTagDocument writes each element as an
    // object.
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(DISPLAYNAME_DESCRIPTOR)
        field(ENCRYPTIONKEY_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROVISIONING_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    // Keys appear in the output in the order of these calls. The ?.let form leaves a key out
    // entirely instead of writing a JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.displayName?.let { field(DISPLAYNAME_DESCRIPTOR, it) }
        input.encryptionKey?.let { field(ENCRYPTIONKEY_DESCRIPTOR, it) }
        field(NAME_DESCRIPTOR, input.name)
        // provisioning goes on the wire as its value string (CUSTOMER_MANAGED), not its Kotlin
        // name.
        input.provisioning?.let { field(PROVISIONING_DESCRIPTOR, it.value) }
        // A null list writes no tags key, while a non-null empty list writes an empty array. For
        // example, two tags give an array of two objects.
        input.tags?.let {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in it) {
                    // asSdkSerializable pairs each tag with serializeTagDocument so the list can
                    // write it as a nested object.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
    }
    return serializer.toByteArray()
}
