/*
 * Builds the POST request for CreateComponent with path "/" and a JSON body produced by
 * serializeCreateComponentOperationBody. The body function is an extension on ExecutionContext so
 * it can reach idempotencyTokenProvider when the request has no clientToken. Optional members are
 * written only when non-null, while manifest, name and templateFile are written every time. Tags
 * are emitted as a list whose elements go through serializeTagDocument.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateComponentRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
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

internal class CreateComponentOperationSerializer : HttpSerializer.NonStreaming<CreateComponentRequest> {
    override fun serialize(context: ExecutionContext, input: CreateComponentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // The path is a fixed root; none of the request members are placed in the URL or in
        // headers here.
        builder.url.path.encoded = "/"

        val payload = context.serializeCreateComponentOperationBody(input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is added only for a non-empty body, and setMissing keeps any Content-Type
        // value already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Descriptors carry only each key's JSON name and kind; the order of keys in the output follows
 * the order of the field calls in the block below.
 */
internal fun ExecutionContext.serializeCreateComponentOperationBody(input: CreateComponentRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentName"))
    val MANIFEST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("manifest"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SERVICEINSTANCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceInstanceName"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val SERVICESPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceSpec"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val TEMPLATEFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateFile"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENVIRONMENTNAME_DESCRIPTOR)
        field(MANIFEST_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SERVICEINSTANCENAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
        field(SERVICESPEC_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TEMPLATEFILE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fall back to a generated idempotency token when the caller supplied none
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, idempotencyTokenProvider.generateToken())
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.environmentName?.let { field(ENVIRONMENTNAME_DESCRIPTOR, it) }
        // Unlike the optional members around them, manifest, name and, further down, templateFile
        // are passed to field with no null check.
        field(MANIFEST_DESCRIPTOR, input.manifest)
        field(NAME_DESCRIPTOR, input.name)
        input.serviceInstanceName?.let { field(SERVICEINSTANCENAME_DESCRIPTOR, it) }
        input.serviceName?.let { field(SERVICENAME_DESCRIPTOR, it) }
        input.serviceSpec?.let { field(SERVICESPEC_DESCRIPTOR, it) }
        // A null tags list omits the key entirely, while an empty list still writes the key with
        // an empty array, because listField runs with a loop of zero iterations.
        input.tags?.let {
            listField(TAGS_DESCRIPTOR) {
                for (el0 in it) {
                    // Each tag is wrapped with asSdkSerializable so serializeTagDocument writes it
                    // as a nested object inside the array.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeTagDocument))
                }
            }
        }
        field(TEMPLATEFILE_DESCRIPTOR, input.templateFile)
    }
    // Returns the JSON accumulated by the serializer as bytes, which serialize wraps with
    // HttpBody.fromBytes.
    return serializer.toByteArray()
}
