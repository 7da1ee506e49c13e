/*
 * Builds the HTTP request for an UpdateServiceTemplate call as a POST to the root path. The JSON
 * body comes from serializeUpdateServiceTemplateOperationBody, which writes the request's
 * description, displayName and name through the three field descriptors declared at the end of the
 * file.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateServiceTemplateRequest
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

class UpdateServiceTemplateOperationSerializer : HttpSerializer.NonStreaming<UpdateServiceTemplateRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateServiceTemplateRequest): HttpRequestBuilder =
        HttpRequestBuilder().apply {
            method = HttpMethod.POST
            url.path.encoded = "/"
            val payload = serializeUpdateServiceTemplateOperationBody(context, input)
            body = HttpBody.fromBytes(payload)

            // Content-Type is added only for a non-empty body, and setMissing leaves a value that
            // is already present in place.
            if (body !is HttpBody.Empty) {
                headers.setMissing("Content-Type", "application/x-amz-json-1.0")
            }
        }
}

internal fun serializeUpdateServiceTemplateOperationBody(context: ExecutionContext, input: UpdateServiceTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(DISPLAYNAME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
    }
    // Optional fields are written only when non-null, while name is always written. For example,
    // description "d", displayName null and name "n" give {"description":"d","name":"n"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.displayName?.let { field(DISPLAYNAME_DESCRIPTOR, it) }
        field(NAME_DESCRIPTOR, input.name)
    }
    // These bytes become the request body in serialize through HttpBody.fromBytes.
    return serializer.toByteArray()
}

private val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))

private val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
