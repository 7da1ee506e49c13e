/*
 * Builds the HTTP request for the create-service-sync-config call: a POST to path "/" whose body
 * is a JSON object made from the request's branch, filePath, repositoryName, repositoryProvider
 * and serviceName. The body function builds its field descriptors on every call, writes only the
 * properties that are non-null, and returns the finished bytes. The request builder then wraps
 * those bytes as the body and adds a JSON content type unless one is already present.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateServiceSyncConfigRequest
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

internal class CreateServiceSyncConfigOperationSerializer : HttpSerialize<CreateServiceSyncConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateServiceSyncConfigRequest): HttpRequestBuilder {
            val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/"
        }
        builder.body = ByteArrayContent(serializeCreateServiceSyncConfigOperationBody(context, input))
        // setMissing leaves in place any Content-Type header that is already set on the builder.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        return builder
    }
}

@Suppress("UNUSED_PARAMETER")
private fun serializeCreateServiceSyncConfigOperationBody(context: ExecutionContext, input: CreateServiceSyncConfigRequest): ByteArray {
        val serializer = JsonSerializer()
        val BRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branch"))
        val FILEPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("filePath"))
        val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
        val REPOSITORYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryProvider"))
        val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(BRANCH_DESCRIPTOR)
            field(FILEPATH_DESCRIPTOR)
            field(REPOSITORYNAME_DESCRIPTOR)
            field(REPOSITORYPROVIDER_DESCRIPTOR)
            field(SERVICENAME_DESCRIPTOR)
        }

        // Null properties are left out of the object rather than written as JSON null, so a
        // request with only serviceName set becomes a one-member object, and members appear in the
        // order of the calls below.
        serializer.beginStruct(OBJ_DESCRIPTOR).apply {
            input.branch?.let { field(BRANCH_DESCRIPTOR, it) }
            input.filePath?.let { field(FILEPATH_DESCRIPTOR, it) }
            input.repositoryName?.let { field(REPOSITORYNAME_DESCRIPTOR, it) }
            // repositoryProvider is written as its string value, not as the object itself.
            input.repositoryProvider?.let { field(REPOSITORYPROVIDER_DESCRIPTOR, it.value) }
            input.serviceName?.let { field(SERVICENAME_DESCRIPTOR, it) }
        }.endStruct()
        return serializer.toByteArray()
    }
