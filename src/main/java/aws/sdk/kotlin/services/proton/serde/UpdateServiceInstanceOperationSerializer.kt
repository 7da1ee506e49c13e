/*
 * Builds the HTTP request for an UpdateServiceInstance call. The request is a POST to the fixed
 * path "/", and every request field goes into a JSON body. serialize creates the request shell and
 * then hands the input to serializeUpdateServiceInstanceOperationBody, which writes the fields
 * through the file-level field descriptors below. The execution context is passed along so that a
 * missing clientToken can be filled from its idempotency token provider.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateServiceInstanceRequest
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Turns an UpdateServiceInstanceRequest into a request builder; the input's fields are not checked
 * here.
 */
class UpdateServiceInstanceOperationSerializer : HttpSerializer.NonStreaming<UpdateServiceInstanceRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateServiceInstanceRequest): HttpRequestBuilder {

        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // The path is always "/", whatever the input holds.
            path.encoded = "/"
        }

        val payload = serializeUpdateServiceInstanceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is only set when the body is not empty. setMissing keeps any Content-Type
        // header that is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeUpdateServiceInstanceOperationBody(context: ExecutionContext, input: UpdateServiceInstanceRequest): ByteArray {
    val serializer = JsonSerializer()
    // The object descriptor is rebuilt on every call and lists all seven fields that the struct
    // block below may write.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DEPLOYMENTTYPE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
        field(SPEC_DESCRIPTOR)
        field(TEMPLATEMAJORVERSION_DESCRIPTOR)
        field(TEMPLATEMINORVERSION_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A caller-supplied clientToken is written as is. Null is the only case that triggers
        // generation, so an empty-string token would still be sent unchanged.
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) }
        // No client token given: generate an idempotency token
        if (input.clientToken == null) {
            field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        }
        // deploymentType is read without a null check and written as its string value, not its
        // Kotlin name.
        field(DEPLOYMENTTYPE_DESCRIPTOR, input.deploymentType.value)
        field(NAME_DESCRIPTOR, input.name)
        field(SERVICENAME_DESCRIPTOR, input.serviceName)
        // Optional fields are left out of the JSON entirely when they are null, rather than
        // written as JSON null.
        input.spec?.let { field(SPEC_DESCRIPTOR, it) }
        input.templateMajorVersion?.let { field(TEMPLATEMAJORVERSION_DESCRIPTOR, it) }
        input.templateMinorVersion?.let { field(TEMPLATEMINORVERSION_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}

/**
 * Each descriptor is of String kind and carries the exact JSON key that appears in the body.
 */
private val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))

private val DEPLOYMENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentType"))

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

private val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))

private val SPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spec"))

private val TEMPLATEMAJORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMajorVersion"))

private val TEMPLATEMINORVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateMinorVersion"))
