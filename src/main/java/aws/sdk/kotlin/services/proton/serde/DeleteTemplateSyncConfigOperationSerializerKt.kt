package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteTemplateSyncConfigRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The request becomes {"templateName": ..., "templateType": ...}, the template type by its wire
 * string.
 */
internal fun serializeDeleteTemplateSyncConfigOperationBody(context: ExecutionContext, input: DeleteTemplateSyncConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val TEMPLATENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateName"))
    val TEMPLATETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("templateType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TEMPLATENAME_DESCRIPTOR)
        field(TEMPLATETYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(TEMPLATENAME_DESCRIPTOR, input.templateName)
        field(TEMPLATETYPE_DESCRIPTOR, input.templateType.value)
    }
    return serializer.toByteArray()
}
