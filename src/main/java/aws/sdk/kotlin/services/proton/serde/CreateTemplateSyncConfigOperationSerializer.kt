/*
 * Builds the HTTP request for the CreateTemplateSyncConfig call as a POST to the root path, with a
 * body that is a JSON object built from the request fields. The serializer class sets the method
 * and path, then calls the body helper. That helper declares the six JSON keys and writes the
 * input values in descriptor order. The content type header is added only when a body exists, and
 * only if it is not already set.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateTemplateSyncConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class CreateTemplateSyncConfigOperationSerializer : HttpSerializer.NonStreaming<CreateTemplateSyncConfigRequest> {
    override fun serialize(context: ExecutionContext, input: CreateTemplateSyncConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }

        // The body bytes are wrapped as an HttpBody, and the check below compares this wrapper
        // against the empty body.
        builder.body = serializeCreateTemplateSyncConfigOperationBody(context, input).let { HttpBody.fromBytes(it) }
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already present on the builder rather than
            // overwriting it.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }

        return builder
    }
}

private fun serializeCreateTemplateSyncConfigOperationBody(context: ExecutionContext, input: CreateTemplateSyncConfigRequest): ByteArray {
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

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(BRANCH_DESCRIPTOR, input.branch)
        field(REPOSITORYNAME_DESCRIPTOR, input.repositoryName)
        // Enum-typed fields such as the repository provider and template type are written as their
        // string value.
        field(REPOSITORYPROVIDER_DESCRIPTOR, input.repositoryProvider.value)
        // Only subdirectory is checked for null here: when it is null, its key is left out of the
        // JSON object entirely.
        input.subdirectory?.let { field(SUBDIRECTORY_DESCRIPTOR, it) }
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
        field(TEMPLATETYPE_DESCRIPTOR, input.templateType.value)
    }

    return serializer.toByteArray()
}
