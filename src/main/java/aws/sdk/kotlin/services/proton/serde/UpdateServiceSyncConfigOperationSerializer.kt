/*
 * Turns an UpdateServiceSyncConfig request into an HTTP POST to the root path whose body is a JSON
 * object with five string fields. The serializer class sets the method and path, then calls the
 * body function. That function builds an object descriptor from the five top-level field
 * descriptors and writes each input value under its JSON name, in the same order the descriptor
 * lists them. The descriptors are shared file-level values, so both the descriptor and the write
 * block read the same JSON names.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateServiceSyncConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateServiceSyncConfigOperationSerializer : HttpSerializer.NonStreaming<UpdateServiceSyncConfigRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateServiceSyncConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every request is a POST to the root path; the body alone carries the input.
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/"
        // The bytes come from the body function below. Content-Type is added only when the
        // resulting body is not Empty, and setMissing leaves a value that is already set.
        builder.body = HttpBody.fromBytes(serializeUpdateServiceSyncConfigOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeUpdateServiceSyncConfigOperationBody(context: ExecutionContext, input: UpdateServiceSyncConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    // The object descriptor is rebuilt on each call, but it reuses the file-level field
    // descriptors.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BRANCH_DESCRIPTOR)
        field(FILEPATH_DESCRIPTOR)
        field(REPOSITORYNAME_DESCRIPTOR)
        field(REPOSITORYPROVIDER_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(BRANCH_DESCRIPTOR, input.branch)
        field(FILEPATH_DESCRIPTOR, input.filePath)
        field(REPOSITORYNAME_DESCRIPTOR, input.repositoryName)
        // repositoryProvider is an enum, so its wire string from value is written. None of the
        // five fields is null-checked here.
        field(REPOSITORYPROVIDER_DESCRIPTOR, input.repositoryProvider.value)
        field(SERVICENAME_DESCRIPTOR, input.serviceName)
    }
    return serializer.toByteArray()
}

/**
 * Each descriptor pairs a string kind with the JSON key written on the wire. For example,
 * input.branch = "main" comes out as "branch": "main".
 */
private val BRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branch"))

private val FILEPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("filePath"))

private val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))

private val REPOSITORYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryProvider"))

private val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
