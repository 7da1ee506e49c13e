/*
 * Produces the JSON body bytes for a CreateServiceInstance request. Seven descriptors name the
 * keys, serializeStruct writes them in call order, and each tag is delegated to
 * serializeTagDocument. clientToken is always present: it is taken from the input or, when that is
 * null, generated by the context's idempotency token provider.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateServiceInstanceRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON request body for CreateServiceInstance and returns it as bytes. Optional fields
 * that are null are left out.
 */
internal fun serializeCreateServiceInstanceOperationBody(context: ExecutionContext, input: CreateServiceInstanceRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val SPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spec"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val TEMPLATEMAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMajorVersion"))
    val TEMPLATEMINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMinorVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
        field(SPEC_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TEMPLATEMAJORVERSION_DESCRIPTOR)
        field(TEMPLATEMINORVERSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fall back to a generated idempotency token when the caller supplied none
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.idempotencyTokenProvider.generateToken())
        // name, serviceName and spec have no null guard and are passed to field on every call.
        field(NAME_DESCRIPTOR, input.name)
        field(SERVICENAME_DESCRIPTOR, input.serviceName)
        field(SPEC_DESCRIPTOR, input.spec)
        // A null list leaves the key out; an empty list writes an empty array.
        input.tags?.let {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in it) {
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
        // Each template version is guarded separately. A null major version with a set minor
        // version writes only templateMinorVersion.
        input.templateMajorVersion?.let { field(TEMPLATEMAJORVERSION_DESCRIPTOR, it) }
        input.templateMinorVersion?.let { field(TEMPLATEMINORVERSION_DESCRIPTOR, it) }
    }
    // toByteArray runs after the struct block closes, so the bytes hold the complete object.
    return serializer.toByteArray()
}
