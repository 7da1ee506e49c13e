/*
 * Builds the HTTP request that creates an environment account connection: a POST to the root path
 * with a JSON body holding the request's fields. The serializer class sets the method and path and
 * hands the body to the top-level function. That function declares one descriptor per JSON key and
 * writes only the properties that are set, except the client token, which is always written. A
 * Content-Type header is added only when the caller has not already supplied one.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentAccountConnectionRequest
import aws.sdk.kotlin.services.proton.serde.serializeTagDocument
import aws.smithy.kotlin.runtime.client.idempotencyTokenProvider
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

internal class CreateEnvironmentAccountConnectionOperationSerializer : HttpSerialize<CreateEnvironmentAccountConnectionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateEnvironmentAccountConnectionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed, and no part of the input is placed in the URL.
            path.encoded = "/"
        }
        // The JSON bytes are wrapped as in-memory content, so the body's length is known up front.
        builder.body = ByteArrayContent(serializeCreateEnvironmentAccountConnectionOperationBody(context, input))
        // ByteArrayContent is not HttpBody.Empty, so this branch runs even when the JSON is just
        // an empty object. setMissing keeps any Content-Type value that is already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeCreateEnvironmentAccountConnectionOperationBody(
    context: ExecutionContext,
    input: CreateEnvironmentAccountConnectionRequest,
): ByteArray {
    val serializer = JsonSerializer()

    // Each descriptor links a request property to its camelCase JSON key. Every kind is String
    // except tags, which is a List.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val CODEBUILDROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("codebuildRoleArn"))
    val COMPONENTROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentRoleArn"))
    val ENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentName"))
    val MANAGEMENTACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("managementAccountId"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(CODEBUILDROLEARN_DESCRIPTOR)
        field(COMPONENTROLEARN_DESCRIPTOR)
        field(ENVIRONMENTNAME_DESCRIPTOR)
        field(MANAGEMENTACCOUNTID_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    // Fields are written in the order the calls appear below. A null property is left out entirely
    // rather than written as JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // a missing client token is replaced by a generated idempotency token
        input.clientToken?.let { field(CLIENTTOKEN_DESCRIPTOR, it) } ?: field(CLIENTTOKEN_DESCRIPTOR, context.idempotencyTokenProvider.generateToken())
        input.codebuildRoleArn?.let { field(CODEBUILDROLEARN_DESCRIPTOR, it) }
        input.componentRoleArn?.let { field(COMPONENTROLEARN_DESCRIPTOR, it) }
        input.environmentName?.let { field(ENVIRONMENTNAME_DESCRIPTOR, it) }
        input.managementAccountId?.let { field(MANAGEMENTACCOUNTID_DESCRIPTOR, it) }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
        // A non-null but empty tags list still writes "tags": []. Each element is written as a
        // nested object through serializeTagDocument.
        if (input.tags != null) {
            listField(TAGS_DESCRIPTOR) {
                input.tags.forEach { element -> serializeSdkSerializable(element.asSdkSerializable(::serializeTagDocument)) }
            }
        }
    }

    // Returns the accumulated JSON bytes, which serialize wraps as the request body.
    return serializer.toByteArray()
}
