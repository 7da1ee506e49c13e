/*
 * Writes a TemplateVersionSourceInput union as a JSON object whose single key names the variant it
 * holds. For the S3 variant, that key is "s3", and the nested object is written by
 * serializeS3ObjectSourceDocument.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.TemplateVersionSourceInput
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeTemplateVersionSourceInputDocument(serializer: Serializer, input: TemplateVersionSourceInput) {
    val S3_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("s3"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(S3_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The when handles each variant shown. An SdkUnknown value cannot be written, so it raises
        // a SerializationException from inside the struct write.
        when (input) {
        is TemplateVersionSourceInput.S3 -> field(S3_DESCRIPTOR, input.value, ::serializeS3ObjectSourceDocument)
        is TemplateVersionSourceInput.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
