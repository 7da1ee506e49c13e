/*
 * Builds the HTTP request for GetComponent as a POST to the root path, whose body is a JSON object
 * holding the request's name. serialize passes the body to serializeGetComponentOperationBody,
 * wraps the returned bytes, and then sets the content type.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetComponentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

class GetComponentOperationSerializer : HttpSerializer.NonStreaming<GetComponentRequest> {
    override fun serialize(context: ExecutionContext, input: GetComponentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path.encoded = "/" }
        val payload = serializeGetComponentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a body that is not HttpBody.Empty. setMissing keeps any
        // value already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        
        
        return builder
    }
}

internal fun serializeGetComponentOperationBody(context: ExecutionContext, input: GetComponentRequest): ByteArray {
    val serializer = JsonSerializer()
    // Only the name member is written, under the JSON key "name", so a name of web gives
    // {"name":"web"}.
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }
    
    run {
        // beginStruct opens the object, and endStruct must close it before toByteArray reads the
        // serializer's output.
        serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        field(NAME_DESCRIPTOR, input.name)
        endStruct()
        }
    }
    return serializer.toByteArray()
}
