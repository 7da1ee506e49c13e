/*
 * Writes an S3ObjectSource as a JSON object, the reverse direction of the readers here. Two string
 * descriptors name the keys and are registered in OBJ_DESCRIPTOR. serializeStruct then writes one
 * field per descriptor, taking each value from the input.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.S3ObjectSource
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes an S3ObjectSource as a JSON object with the keys bucket and key.
 */
internal fun serializeS3ObjectSourceDocument(serializer: Serializer, input: S3ObjectSource) {
    val BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("bucket"))
    val KEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("key"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKET_DESCRIPTOR)
        field(KEY_DESCRIPTOR)
    }
    // The order of these calls sets the order in which the keys are written: bucket first, then
    // key.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(BUCKET_DESCRIPTOR, input.bucket)
        field(KEY_DESCRIPTOR, input.key)
    }
}
