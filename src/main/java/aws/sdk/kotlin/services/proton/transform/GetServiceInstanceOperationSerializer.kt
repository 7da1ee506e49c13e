/*
 * Builds the HTTP request for GetServiceInstance: a POST to the root path whose JSON body holds
 * the request's name and serviceName. serialize creates the request builder, takes the body bytes
 * from serializeGetServiceInstanceOperationBody and sets a JSON content type.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceInstanceRequest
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

class GetServiceInstanceOperationSerializer : HttpSerialize<GetServiceInstanceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetServiceInstanceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url {
            // The path is fixed to the root; no input value goes into the URL.
            path.encoded = "/"
        }

        val payload = serializeGetServiceInstanceOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already on the builder in place and otherwise sets
        // the JSON 1.0 media type.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")

        return builder
    }
}

internal fun serializeGetServiceInstanceOperationBody(context: ExecutionContext, input: GetServiceInstanceRequest): ByteArray {
    val serializer = JsonSerializer()
    // JsonSerialName gives the JSON key written for each field; the descriptors are rebuilt on
    // every call.
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }

    // Null fields are left out, so a request with neither value serializes to an empty object, {}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.serviceName?.let { field(SERVICENAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
