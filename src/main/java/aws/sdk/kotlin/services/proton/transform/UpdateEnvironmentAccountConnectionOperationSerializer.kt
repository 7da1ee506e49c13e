/*
 * Turns an UpdateEnvironmentAccountConnectionRequest into an HTTP POST request to the root path
 * whose body is a JSON object. The serializer class builds the method, path and headers and hands
 * body creation to the private function below. That function writes each non-null request property
 * as a string field. No state is kept between calls.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentAccountConnectionRequest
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

internal class UpdateEnvironmentAccountConnectionOperationSerializer() : HttpSerialize<UpdateEnvironmentAccountConnectionRequest> {

    override suspend fun serialize(context: ExecutionContext, input: UpdateEnvironmentAccountConnectionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // The service's endpoint path is '/'
            path.encoded = "/"
        }

        // The JSON bytes are produced eagerly and wrapped as an in-memory body, so the whole
        // payload exists before the request is sent.
        builder.body = ByteArrayContent(serializeUpdateEnvironmentAccountConnectionOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and adds the JSON 1.0 type
            // only when none is present.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

private fun serializeUpdateEnvironmentAccountConnectionOperationBody(context: ExecutionContext, input: UpdateEnvironmentAccountConnectionRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on every call, and each JsonSerialName gives the exact key written
    // to the JSON object.
    val CODEBUILDROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("codebuildRoleArn"))
    val COMPONENTROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentRoleArn"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CODEBUILDROLEARN_DESCRIPTOR)
        field(COMPONENTROLEARN_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
    }

    // Null properties are skipped instead of written as JSON null. For example, a request with
    // only id set yields an object holding just the id key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.codebuildRoleArn?.let { field(CODEBUILDROLEARN_DESCRIPTOR, it) }
        input.componentRoleArn?.let { field(COMPONENTROLEARN_DESCRIPTOR, it) }
        input.id?.let { field(ID_DESCRIPTOR, it) }
        input.roleArn?.let { field(ROLEARN_DESCRIPTOR, it) }
    }

    // The struct is closed by this point, so the returned bytes form a complete JSON object.
    return serializer.toByteArray()
}
