/*
 * Turns a CreateEnvironmentRequest into an HTTP POST to the root path with a JSON body. The class
 * builds the request line and headers and hands body encoding to the top-level function. That
 * function describes each JSON member with a field descriptor and writes only the input's non-null
 * members. The provisioning repository and each tag go to their own document serializers. No state
 * is kept between calls, because each call builds fresh descriptors and a fresh JSON serializer.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentRequest
import aws.sdk.kotlin.services.proton.serde.serializeCreateEnvironmentOperationBody
import aws.sdk.kotlin.services.proton.serde.serializeRepositoryBranchInputDocument
import aws.sdk.kotlin.services.proton.serde.serializeTagDocument
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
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
 * Serializer for CreateEnvironment operation
 */
public class CreateEnvironmentOperationSerializer : HttpSerialize<CreateEnvironmentRequest> {
    /**
     * Builds a fresh request builder on every call, so the only inputs are the request object and
     * the context passed through to the body function.
     */
    override suspend fun serialize(context: ExecutionContext, input: CreateEnvironmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is the same for every input; nothing from the request is placed in the URL
            // or query.
            path.encoded = "/"
        }
        // The whole body is encoded to bytes before it is attached, so a failure while encoding
        // throws before the builder is returned.
        val body = serializeCreateEnvironmentOperationBody(context, input)
        builder.body = ByteArrayContent(body)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and adds this JSON 1.0 type
            // only when none is present.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Produces the UTF-8 JSON object bytes for the request body and is called from serialize.
 */
internal fun serializeCreateEnvironmentOperationBody(context: ExecutionContext, input: CreateEnvironmentRequest): ByteArray {
    val serializer = JsonSerializer()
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
    // The object descriptor lists every member the struct may contain, and each one must match a
    // descriptor used in the writes below.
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
    // Members are written in call order, and a null property is left out entirely rather than
    // written as null. For example, an input with only name "env" and spec "s" set yields an
    // object holding just those two keys, with name first.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.codebuildRoleArn?.let { field(CODEBUILDROLEARN_DESCRIPTOR, it) }
        input.componentRoleArn?.let { field(COMPONENTROLEARN_DESCRIPTOR, it) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.environmentAccountConnectionId?.let { field(ENVIRONMENTACCOUNTCONNECTIONID_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.protonServiceRoleArn?.let { field(PROTONSERVICEROLEARN_DESCRIPTOR, it) }
        // The nested repository is written as a JSON object through its own document serializer
        // instead of as a string.
        input.provisioningRepository?.let { field(PROVISIONINGREPOSITORY_DESCRIPTOR, it, ::serializeRepositoryBranchInputDocument) }
        input.spec?.let { field(SPEC_DESCRIPTOR, it) }
        // A null tags list omits the key, but an empty list still writes "tags" as an empty array.
        if (input.tags != null) {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in input.tags) {
                    // Each tag is wrapped so its own document serializer writes it as one array
                    // element, keeping the input order.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
        input.templateMajorVersion?.let { field(TEMPLATEMAJORVERSION_DESCRIPTOR, it) }
        input.templateMinorVersion?.let { field(TEMPLATEMINORVERSION_DESCRIPTOR, it) }
        input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
    }

    // The bytes reflect everything written inside serializeStruct, so this call must come after
    // that block closes.
    return serializer.toByteArray()
}
