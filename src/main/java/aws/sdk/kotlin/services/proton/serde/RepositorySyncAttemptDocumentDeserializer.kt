/*
 * Reads one RepositorySyncAttempt object: its status, its start time and a list of events. Each
 * event is read by deserializeRepositorySyncEventDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.RepositorySyncAttempt
import aws.sdk.kotlin.services.proton.model.RepositorySyncEvent
import aws.sdk.kotlin.services.proton.model.RepositorySyncStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one JSON object into a RepositorySyncAttempt. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeRepositorySyncAttemptDocument(deserializer: Deserializer): RepositorySyncAttempt {
    val builder = RepositorySyncAttempt.Builder()
    val EVENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("events"))
    // startedAt is declared as a Timestamp and read below as epoch seconds.
    val STARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startedAt"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTS_DESCRIPTOR)
        field(STARTEDAT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EVENTS_DESCRIPTOR.index -> builder.events =
                    deserializer.deserializeList(EVENTS_DESCRIPTOR) {
                        // A fresh list is made each time the events key appears, so a repeated key
                        // replaces the earlier list.
                        val col0 = mutableListOf<RepositorySyncEvent>()
                        while (hasNextElement()) {
                            // A null element is consumed by deserializeNull and skipped, so [e1,
                            // null, e2] yields two events; the ListServiceTemplates body throws on
                            // a null element instead.
                            val el0 = if (nextHasValue()) { deserializeRepositorySyncEventDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // The value is taken as a count of seconds since the Unix epoch, not as a date
                // string.
                STARTEDAT_DESCRIPTOR.index -> builder.startedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // status goes through RepositorySyncStatus.fromValue after being read as a string.
                STATUS_DESCRIPTOR.index -> builder.status = RepositorySyncStatus.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
        // correctErrors runs once every key has been read, just before build.
        builder.correctErrors()
    }

    return builder.build()
}
