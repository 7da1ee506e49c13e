/*
 * Builds a SyncBlocker from one JSON object with eight registered keys. The contexts list is read
 * element by element through deserializeSyncBlockerContextDocument on the same deserializer, and
 * null entries are dropped. Two timestamps are read as epoch seconds, and status and type become
 * BlockerStatus and BlockerType through fromValue. The remaining keys are copied as strings, and
 * correctErrors runs before build.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.BlockerStatus
import aws.sdk.kotlin.services.proton.model.BlockerType
import aws.sdk.kotlin.services.proton.model.SyncBlocker
import aws.sdk.kotlin.services.proton.model.SyncBlockerContext
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one JSON object into a SyncBlocker. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeSyncBlockerDocument(deserializer: Deserializer): SyncBlocker {
    val builder = SyncBlocker.Builder()
    // The List kind here matches the deserializeList call in the contexts branch below.
    val CONTEXTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("contexts"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val CREATEDREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("createdReason"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val RESOLVEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("resolvedAt"))
    val RESOLVEDREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resolvedReason"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTEXTS_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(CREATEDREASON_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(RESOLVEDAT_DESCRIPTOR)
        field(RESOLVEDREASON_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    // For {"id":"b","status":"s","contexts":[]}, the loop sets id, maps status to its enum, and
    // sets contexts to an empty list.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONTEXTS_DESCRIPTOR.index -> builder.contexts =
                    deserializer.deserializeList(CONTEXTS_DESCRIPTOR) {
                        // A fresh list is made for each contexts key, so a repeated key replaces
                        // the earlier list rather than adding to it.
                        val col0 = mutableListOf<SyncBlockerContext>()
                        while (hasNextElement()) {
                            // Null elements are consumed and then skipped with continue, so [null]
                            // gives an empty list.
                            val el0 = if (nextHasValue()) { deserializeSyncBlockerContextDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // createdAt and resolvedAt are both read as epoch seconds, so a value of 120 is
                // two minutes after the Unix epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CREATEDREASON_DESCRIPTOR.index -> builder.createdReason = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                RESOLVEDAT_DESCRIPTOR.index -> builder.resolvedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                RESOLVEDREASON_DESCRIPTOR.index -> builder.resolvedReason = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = BlockerStatus.fromValue(deserializeString())
                // Both status and type pass through fromValue, while the two reason fields stay
                // raw text.
                TYPE_DESCRIPTOR.index -> builder.type = BlockerType.fromValue(deserializeString())
                // The loop ends only here, once the object has no more keys.
                null -> break@loop
                else -> skipValue()
            }
        }
        // correctErrors runs after every key is consumed and before build.
        builder.correctErrors()
    }

    return builder.build()
}
