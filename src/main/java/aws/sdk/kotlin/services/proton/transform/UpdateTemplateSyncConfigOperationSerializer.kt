/*
 * Builds the HTTP request for UpdateTemplateSyncConfig: a POST to the root path whose JSON body
 * holds the request's non-null fields. The serializer class sets the method, path and body, then
 * adds a JSON 1.0 content type unless one is already present. The body function maps each request
 * property to a named JSON member through field descriptors.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.UpdateTemplateSyncConfigRequest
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
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class UpdateTemplateSyncConfigOperationSerializer : HttpSerialize<UpdateTemplateSyncConfigRequest> {

    override suspend fun serialize(context: ExecutionContext, input: UpdateTemplateSyncConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        // The body is serialized on every call, whatever fields are set.
        builder.body = ByteArrayContent(serializeUpdateTemplateSyncConfigOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves a Content-Type header already present on the builder untouched.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Descriptors are rebuilt on each call; each pairs a JSON member name with its value kind.
 */
internal fun serializeUpdateTemplateSyncConfigOperationBody(context: ExecutionContext, input: UpdateTemplateSyncConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val BRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branch"))
    val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
    val REPOSITORYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryProvider"))
    val SUBDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("subdirectory"))
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val TEMPLATETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BRANCH_DESCRIPTOR)
        field(REPOSITORYNAME_DESCRIPTOR)
        field(REPOSITORYPROVIDER_DESCRIPTOR)
        field(SUBDIRECTORY_DESCRIPTOR)
        field(TEMPLATENAME_DESCRIPTOR)
        field(TEMPLATETYPE_DESCRIPTOR)
    }
    // Null properties are left out of the object rather than written as JSON null; for example, a
    // request with only templateName set to "t" yields a body with just the templateName member.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.branch?.let { field(BRANCH_DESCRIPTOR, it) }
        input.repositoryName?.let { field(REPOSITORYNAME_DESCRIPTOR, it) }
        // Enum-like properties are written by their value string, not by the Kotlin object.
        input.repositoryProvider?.let { field(REPOSITORYPROVIDER_DESCRIPTOR, it.value) }
        input.subdirectory?.let { field(SUBDIRECTORY_DESCRIPTOR, it) }
        input.templateName?.let { field(TEMPLATENAME_DESCRIPTOR, it) }
        input.templateType?.let { field(TEMPLATETYPE_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
