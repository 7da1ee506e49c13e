/*
 * Turns an UpdateAccountSettingsRequest into an HTTP POST to the root path whose JSON body carries
 * the request's members. The serializer class sets the method, path and body, then tags the body
 * with the awsJson 1.0 content type. The top-level function only builds the body bytes, so it can
 * be called without a request builder. Each member is written only when it is non-null. The nested
 * repository member is written by serializeRepositoryBranchInputDocument.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateAccountSettingsRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class UpdateAccountSettingsOperationSerializer : HttpSerializer.NonStreaming<UpdateAccountSettingsRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateAccountSettingsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url.path.encoded = "/"

        val payload = serializeUpdateAccountSettingsOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is set only for a body that isn't HttpBody.Empty, and setMissing keeps any
        // value already on the headers.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeUpdateAccountSettingsOperationBody(context: ExecutionContext, input: UpdateAccountSettingsRequest): ByteArray {
    val serializer = JsonSerializer()
    
        // Each descriptor pairs a serial kind with the JSON key written for that member, and all
        // four are registered in the object descriptor below.
        val DELETEPIPELINEPROVISIONINGREPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("deletePipelineProvisioningRepository"))
        val PIPELINECODEBUILDROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pipelineCodebuildRoleArn"))
        val PIPELINEPROVISIONINGREPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("pipelineProvisioningRepository"))
        val PIPELINESERVICEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pipelineServiceRoleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELETEPIPELINEPROVISIONINGREPOSITORY_DESCRIPTOR)
        field(PIPELINECODEBUILDROLEARN_DESCRIPTOR)
        field(PIPELINEPROVISIONINGREPOSITORY_DESCRIPTOR)
        field(PIPELINESERVICEROLEARN_DESCRIPTOR)
    }
    // Null members are skipped. With only deletePipelineProvisioningRepository = true the body is
    // {"deletePipelineProvisioningRepository":true}, and with every member null it is {}.
    // endStruct closes the object before toByteArray reads the bytes.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.deletePipelineProvisioningRepository?.let { field(DELETEPIPELINEPROVISIONINGREPOSITORY_DESCRIPTOR, it) }
            input.pipelineCodebuildRoleArn?.let { field(PIPELINECODEBUILDROLEARN_DESCRIPTOR, it) }
            input.pipelineProvisioningRepository?.let { field(PIPELINEPROVISIONINGREPOSITORY_DESCRIPTOR, it, ::serializeRepositoryBranchInputDocument) }
            input.pipelineServiceRoleArn?.let { field(PIPELINESERVICEROLEARN_DESCRIPTOR, it) }
        
    }.endStruct()
    return serializer.toByteArray()
}
