/*
 * Reads one JSON object into a ResourceCountsSummary holding five integer counts: behindMajor,
 * behindMinor, failed, total and upToDate. Integer-kind descriptors are registered in an object
 * descriptor. A loop inside deserializeStruct reads each matched field with deserializeInt and
 * skips unknown keys, and then correctErrors and build produce the result.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ResourceCountsSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeResourceCountsSummaryDocument(deserializer: Deserializer): ResourceCountsSummary {
    val builder = ResourceCountsSummary.Builder()
    val BEHINDMAJOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("behindMajor"))
    val BEHINDMINOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("behindMinor"))
    val FAILED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("failed"))
    val TOTAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("total"))
    val UPTODATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("upToDate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BEHINDMAJOR_DESCRIPTOR)
        field(BEHINDMINOR_DESCRIPTOR)
        field(FAILED_DESCRIPTOR)
        field(TOTAL_DESCRIPTOR)
        field(UPTODATE_DESCRIPTOR)
    }
    // Each count is stored exactly as read, with no check across fields, so an object with failed
    // 2 and total 1 is taken unchanged.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                BEHINDMAJOR_DESCRIPTOR.index -> builder.behindMajor = deserializeInt()
                BEHINDMINOR_DESCRIPTOR.index -> builder.behindMinor = deserializeInt()
                FAILED_DESCRIPTOR.index -> builder.failed = deserializeInt()
                TOTAL_DESCRIPTOR.index -> builder.total = deserializeInt()
                UPTODATE_DESCRIPTOR.index -> builder.upToDate = deserializeInt()
                // Null ends the loop once no further fields remain in the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
