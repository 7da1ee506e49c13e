package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceTemplateRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON body for a delete-service-template request; only the name member is written.
 */
internal fun serializeDeleteServiceTemplateOperationBody(context: ExecutionContext, input: DeleteServiceTemplateRequest): ByteArray {
    val serializer = JsonSerializer()

    run {
        val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(NAME_DESCRIPTOR)
        }
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A null name omits the key entirely instead of writing a JSON null, so the body can
            // be an empty object.
            input.name?.let { field(NAME_DESCRIPTOR, it) }
        }
    }
    return serializer.toByteArray()
}
