/*
 * Builds the HTTP request for creating a service template: a POST to path "/" whose body is the
 * request object encoded as JSON. serialize gets the bytes from
 * serializeCreateServiceTemplateOperationBody, wraps them as the body and adds a JSON content type
 * unless one is already set. The body function declares one descriptor per request property and
 * writes only the properties that are non-null.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateServiceTemplateRequest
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class CreateServiceTemplateOperationSerializer : HttpSerialize<CreateServiceTemplateRequest> {
    override suspend fun serialize(
        context: ExecutionContext,
        input: CreateServiceTemplateRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        val payload = serializeCreateServiceTemplateOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // default Content-Type
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present and adds
            // "application/x-amz-json-1.0" only when none exists.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
   }
}

internal fun serializeCreateServiceTemplateOperationBody(context: ExecutionContext, input: CreateServiceTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    
    // Each descriptor maps a request property to its JSON key, and OBJ_DESCRIPTOR below registers
    // all six of them.
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
    val ENCRYPTIONKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("encryptionKey"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PIPELINEPROVISIONING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pipelineProvisioning"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(DISPLAYNAME_DESCRIPTOR)
        field(ENCRYPTIONKEY_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PIPELINEPROVISIONING_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out of the JSON rather than written as null; for example, a
        // request with only name set gives {"name":"..."}.
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.displayName?.let { field(DISPLAYNAME_DESCRIPTOR, it) }
        input.encryptionKey?.let { field(ENCRYPTIONKEY_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // pipelineProvisioning is written as the string from its value property.
        input.pipelineProvisioning?.let { field(PIPELINEPROVISIONING_DESCRIPTOR, it.value) }
        
        // tags becomes a JSON array with each element encoded by serializeTagDocument in list
        // order; a null list omits the key, while an empty list writes "tags":[].
        if (input.tags != null) {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in input.tags) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
    }
    
    // These bytes become the request body in serialize.
    return serializer.toByteArray()
}
