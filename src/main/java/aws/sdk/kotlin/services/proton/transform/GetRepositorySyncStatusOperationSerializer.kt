/*
 * Builds the HTTP request for the repository sync status call. serialize fixes the method to POST
 * and the path to the root. It then uses the JSON bytes produced by
 * serializeGetRepositorySyncStatusOperationBody as the body and adds a JSON 1.0 Content-Type
 * unless one is already set.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetRepositorySyncStatusRequest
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

/**
 * [HttpSerialize] implementation for [GetRepositorySyncStatusRequest]
 */
internal class GetRepositorySyncStatusOperationSerializer : HttpSerialize<GetRepositorySyncStatusRequest> {

    override suspend fun serialize(context: ExecutionContext, input: GetRepositorySyncStatusRequest): HttpRequestBuilder = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            // The path is always the root, so the request's data travels only in the JSON body.
            path.encoded = "/"
        }
        val payload = serializeGetRepositorySyncStatusOperationBody(context, input)
        body = ByteArrayContent(payload)
        if (body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type set earlier untouched.
            headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
    }

}

/**
 * Writes the request as one JSON object and omits every null field, so a request with only branch
 * set to main becomes {"branch":"main"}.
 */
internal fun serializeGetRepositorySyncStatusOperationBody(context: ExecutionContext, input: GetRepositorySyncStatusRequest): ByteArray {
    val serializer = JsonSerializer()
    val branchDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branch"))
    val repositoryNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
    val repositoryProviderDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryProvider"))
    val syncTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("syncType"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(branchDescriptor)
        field(repositoryNameDescriptor)
        field(repositoryProviderDescriptor)
        field(syncTypeDescriptor)
    }
    serializer.serializeStruct(objDescriptor) {
        // Each property is written only when non-null, in the order branch, repositoryName,
        // repositoryProvider, syncType.
        input.branch?.let { field(branchDescriptor, it) }
        input.repositoryName?.let { field(repositoryNameDescriptor, it) }
        // Enum-typed properties are written as the string held in their value property.
        input.repositoryProvider?.let { field(repositoryProviderDescriptor, it.value) }
        input.syncType?.let { field(syncTypeDescriptor, it.value) }
    }
    return serializer.toByteArray()
}
