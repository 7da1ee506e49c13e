/*
 * Turns a ListServicePipelineProvisionedResourcesRequest into a JSON request body, writing its
 * nextToken and serviceName under those exact keys and returning the encoded bytes.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.ListServicePipelineProvisionedResourcesRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeListServicePipelineProvisionedResourcesOperationBody(context: ExecutionContext, input: ListServicePipelineProvisionedResourcesRequest): ByteArray {
    val serializer = JsonSerializer()
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    // Both field descriptors are registered on the object descriptor that frames the struct the
    // serializer writes.
    val OBJ_DESCRIPTOR = run {
        val builder = SdkObjectDescriptor.Builder()
        builder.field(NEXTTOKEN_DESCRIPTOR)
        builder.field(SERVICENAME_DESCRIPTOR)
        builder.build()
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out rather than written as JSON null, so with nextToken null and
        // serviceName "svc" the body is {"serviceName":"svc"}.
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        input.serviceName?.let { field(SERVICENAME_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
