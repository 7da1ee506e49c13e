package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListServicePipelineOutputsRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON body, for example {"nextToken":"2","serviceName":"svc"}; a first page has no nextToken.
 */
internal fun serializeListServicePipelineOutputsOperationBody(context: ExecutionContext, input: ListServicePipelineOutputsRequest): ByteArray {
    val serializer = JsonSerializer()
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.nextToken?.let { field(NEXTTOKEN_DESCRIPTOR, it) }
        field(SERVICENAME_DESCRIPTOR, input.serviceName)
    }
    return serializer.toByteArray()
}
