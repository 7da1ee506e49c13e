package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListComponentProvisionedResourcesRequest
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

/**
 * Builds the POST request for ListComponentProvisionedResources; every input field travels in
 * the JSON body.
 */
internal class ListComponentProvisionedResourcesOperationSerializer : HttpSerializer.NonStreaming<ListComponentProvisionedResourcesRequest> {
    override fun serialize(context: ExecutionContext, input: ListComponentProvisionedResourcesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // Every request uses the root path; the operation is named by the X-Amz-Target header.
        builder.url.path.encoded = "/"

        // The body is always serialized, so even without a nextToken it is a JSON object holding
        // componentName.
        val payload = serializeListComponentProvisionedResourcesOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // The content type is set only when a body exists, and a value already present is kept.
        if (builder.body !is HttpBody.Empty) {
            // application/x-amz-json-1.0 is the content type of the AWS JSON 1.0 protocol.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Writes componentName, and nextToken only when set.
 */
internal fun serializeListComponentProvisionedResourcesOperationBody(context: ExecutionContext, input: ListComponentProvisionedResourcesRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    // The order of the field calls in serializeStruct below sets the key order in the JSON, with
    // componentName first.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(COMPONENTNAME_DESCRIPTOR, input.componentName)
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
    }
    // The bytes are taken only after serializeStruct has closed the object, so they form a
    // complete JSON document.
    return serializer.toByteArray()
}
