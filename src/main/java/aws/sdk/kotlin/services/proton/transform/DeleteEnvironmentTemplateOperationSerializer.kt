/*
 * Builds the HTTP request for deleting an environment template. The request is a POST to the root
 * path, and its JSON body holds the template name. The body serializer writes through descriptors
 * kept at file level and shared by every call.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentTemplateRequest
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

class DeleteEnvironmentTemplateOperationSerializer : HttpSerialize<DeleteEnvironmentTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteEnvironmentTemplateRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Every request goes to "/", so nothing from the input is placed in the path.
            path.encoded = "/"
        }
        builder.body = ByteArrayContent(serializeDeleteEnvironmentTemplateOperationBody(context, input))
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder and adds this JSON type
            // only when none is set.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

internal fun serializeDeleteEnvironmentTemplateOperationBody(context: ExecutionContext, input: DeleteEnvironmentTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        val objGenerator = serializer.beginStruct(OBJ_DESCRIPTOR)
        // A null name is left out, which gives an empty JSON object body.
        input.name?.let { objGenerator.field(NAME_DESCRIPTOR, it) }
        objGenerator.endStruct()
    }
    return serializer.toByteArray()
}

/**
 * Created once at file level and reused for every request body.
 */
private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(NAME_DESCRIPTOR)
}
