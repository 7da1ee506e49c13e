package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetDeploymentRequest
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
 * Builds the POST request for GetDeployment; the deployment's id, and the names of the resource
 * it deployed when given, travel in the JSON body.
 */
internal class GetDeploymentOperationSerializer : HttpSerializer.NonStreaming<GetDeploymentRequest> {
    override fun serialize(context: ExecutionContext, input: GetDeploymentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every operation in this protocol is a POST, including reads like this one.
        builder.method = HttpMethod.POST

        // Every request uses the root path; the operation is named by the X-Amz-Target header.
        builder.url.path.encoded = "/"

        // The body is a full JSON object even when only id is set, e.g. {"id":"d1"}. It is
        // therefore never Empty, and the check below always passes.
        val payload = serializeGetDeploymentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // The content type is set only when a body exists, and a value already present is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        return builder
    }
}

/**
 * Writes id, and each resource name only when set.
 */
internal fun serializeGetDeploymentOperationBody(context: ExecutionContext, input: GetDeploymentRequest): ByteArray {
    val serializer = JsonSerializer()
    val COMPONENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val ENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentName"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val SERVICEINSTANCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceInstanceName"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(ENVIRONMENTNAME_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(SERVICEINSTANCENAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.componentName?.let { field(COMPONENTNAME_DESCRIPTOR, it) }
        input.environmentName?.let { field(ENVIRONMENTNAME_DESCRIPTOR, it) }
        // id is always written. The resource names are left out when null instead of being sent as
        // JSON null.
        field(ID_DESCRIPTOR, input.id)
        input.serviceInstanceName?.let { field(SERVICEINSTANCENAME_DESCRIPTOR, it) }
        input.serviceName?.let { field(SERVICENAME_DESCRIPTOR, it) }
    }
    // Keys appear in the order of the field calls, e.g. id "d1" with serviceName "s" gives
    // {"id":"d1","serviceName":"s"}.
    return serializer.toByteArray()
}
