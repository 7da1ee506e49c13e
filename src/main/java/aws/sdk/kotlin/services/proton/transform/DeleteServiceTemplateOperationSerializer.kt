/*
 * Builds the HTTP request for DeleteServiceTemplate: a POST to the root path whose JSON body holds
 * only the template name. serialize sets the method and path, then uses
 * serializeDeleteServiceTemplateOperationBody to produce the bytes. The same name field is used to
 * locate the template to delete.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceTemplateRequest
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

public class DeleteServiceTemplateOperationSerializer : HttpSerialize<DeleteServiceTemplateRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteServiceTemplateRequest): HttpRequestBuilder {
        return HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url {
                path.encoded = "/"
            }

            body = ByteArrayContent(serializeDeleteServiceTemplateOperationBody(context, input))
            // setMissing keeps any Content-Type already present and adds the JSON 1.0 type only
            // when none is set.
            if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
    }
}

internal fun serializeDeleteServiceTemplateOperationBody(context: ExecutionContext, input: DeleteServiceTemplateRequest): ByteArray {
    val serializer = JsonSerializer()

    run {
        val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(NAME_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A null name is left out, so the serialized body is then just an empty object "{}".
            input.name?.let { field(NAME_DESCRIPTOR, it) }
        }
    }
    return serializer.toByteArray()
}
