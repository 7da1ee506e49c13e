/*
 * Builds the HTTP request for a CreateRepository call: a POST to the root path whose body is a
 * JSON object made from the request's fields. serialize sets the method and path, gets the body
 * bytes from serializeCreateRepositoryOperationBody, and adds a JSON content type only when that
 * body is not empty. The body function first declares one descriptor per JSON key, then groups
 * them into an object descriptor, then writes the struct field by field.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateRepositoryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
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

class CreateRepositoryOperationSerializer : HttpSerializer.NonStreaming<CreateRepositoryRequest> {
   override fun serialize(context: ExecutionContext, input: CreateRepositoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        val payload = serializeCreateRepositoryOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing adds the content type only when no Content-Type header is already on the
        // builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeCreateRepositoryOperationBody(context: ExecutionContext, input: CreateRepositoryRequest): ByteArray  {
    val serializer = JsonSerializer()
    // Each descriptor pairs a JSON key with its serial kind; the same descriptors must appear both
    // in OBJ_DESCRIPTOR and in the struct block below.
    val CONNECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("connectionArn"))
    val ENCRYPTIONKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("encryptionKey"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("provider"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONNECTIONARN_DESCRIPTOR)
        field(ENCRYPTIONKEY_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROVIDER_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(CONNECTIONARN_DESCRIPTOR, input.connectionArn)
        // encryptionKey and tags are written only when non-null, so their keys are left out of the
        // JSON instead of being written as null; connectionArn, name and provider are always
        // written.
        if (input.encryptionKey != null) {
            field(ENCRYPTIONKEY_DESCRIPTOR, input.encryptionKey)
        }
        field(NAME_DESCRIPTOR, input.name)
        // provider is written as its string value.
        field(PROVIDER_DESCRIPTOR, input.provider.value)
        if (input.tags != null) {
            listField(TAGS_DESCRIPTOR) {
                // Each tag is written as a nested object through serializeTagDocument; a non-null
                // empty list still writes "tags" as an empty array.
                for (el0 in input.tags) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeTagDocument))
                }
            }
        }
    }

    return serializer.toByteArray()
}
