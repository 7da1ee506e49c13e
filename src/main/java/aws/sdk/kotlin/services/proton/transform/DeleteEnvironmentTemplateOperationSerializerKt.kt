package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentTemplateRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeDeleteEnvironmentTemplateOperationBody(context: ExecutionContext, input: DeleteEnvironmentTemplateRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        val OBJ_0 = serializer.beginStruct(OBJ_0_DESCRIPTOR)
        // A null name leaves the field out entirely, so the body is then an empty JSON object
        // rather than one holding a null value.
        input.name?.let { OBJ_0.field(NAME_DESCRIPTOR, it) }
        OBJ_0.endStruct()
    }
    return serializer.toByteArray()
}

/**
 * The wire key is "name"; changing it changes the JSON sent.
 */
private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

private val OBJ_0_DESCRIPTOR = SdkObjectDescriptor.build {
    field(NAME_DESCRIPTOR)
}
