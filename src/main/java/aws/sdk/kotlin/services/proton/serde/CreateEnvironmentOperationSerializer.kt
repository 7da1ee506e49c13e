/*
 * Turns a CreateEnvironmentRequest into the bytes of a JSON request body. A descriptor is built
 * for each request property, pairing its serial kind with its JSON key, and all are gathered into
 * one object descriptor. The struct is then written property by property: optional values are
 * skipped when null, and the nested repository and each tag are handed to their own document
 * serializers. The finished JSON is returned as a byte array.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateEnvironmentOperationBody(context: ExecutionContext, input: CreateEnvironmentRequest): ByteArray {
    val serializer = JsonSerializer()
    // The string in each JsonSerialName is the exact key written to the JSON output, so renaming
    // it changes the wire format.
    val CODEBUILDROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("codebuildRoleArn"))
    val COMPONENTROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentRoleArn"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENVIRONMENTACCOUNTCONNECTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentAccountConnectionId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROTONSERVICEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("protonServiceRoleArn"))
    val PROVISIONINGREPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("provisioningRepository"))
    val SPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spec"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val TEMPLATEMAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMajorVersion"))
    val TEMPLATEMINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMinorVersion"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    
    // The object descriptor lists every field the struct may hold; serializeStruct below takes it
    // to open and close the JSON object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODEBUILDROLEARN_DESCRIPTOR)
        field(COMPONENTROLEARN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENVIRONMENTACCOUNTCONNECTIONID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROTONSERVICEROLEARN_DESCRIPTOR)
        field(PROVISIONINGREPOSITORY_DESCRIPTOR)
        field(SPEC_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TEMPLATEMAJORVERSION_DESCRIPTOR)
        field(TEMPLATEMINORVERSION_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
    }

    // Optional properties use ?.let, so a null value leaves its key out of the object entirely
    // rather than writing a JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.codebuildRoleArn?.let { field(CODEBUILDROLEARN_DESCRIPTOR, it) }
        input.componentRoleArn?.let { field(COMPONENTROLEARN_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.environmentAccountConnectionId?.let { field(ENVIRONMENTACCOUNTCONNECTIONID_DESCRIPTOR, it) }
        // name, spec, templateMajorVersion and templateName are passed without a null check,
        // unlike the optional properties around them.
        field(NAME_DESCRIPTOR, input.name)
        input.protonServiceRoleArn?.let { field(PROTONSERVICEROLEARN_DESCRIPTOR, it) }
        // The nested repository object is written by serializeRepositoryBranchInputDocument rather
        // than inline.
        input.provisioningRepository?.let { field(PROVISIONINGREPOSITORY_DESCRIPTOR, it, ::serializeRepositoryBranchInputDocument) }
        field(SPEC_DESCRIPTOR, input.spec)
        // A null tags list omits the key, while a non-null empty list still writes the key with an
        // empty array.
        input.tags?.let{
            listField(TAGS_DESCRIPTOR) {
                for (el0 in it) {
                    // Each tag is wrapped with serializeTagDocument, so it is written as its own
                    // JSON object inside the array.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
        field(TEMPLATEMAJORVERSION_DESCRIPTOR, input.templateMajorVersion)
        input.templateMinorVersion?.let { field(TEMPLATEMINORVERSION_DESCRIPTOR, it) }
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
    }

    // Called only after serializeStruct has returned, so the bytes hold the complete object.
    return serializer.toByteArray()
}
