/*
 * Builds a ResourceSyncEvent from one JSON object; the ResourceSyncAttempt reader calls it once
 * per element of its events list. Keys are matched against four registered descriptors: event,
 * externalId and type are copied as text, and time is read as epoch seconds.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ResourceSyncEvent
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one JSON object into a ResourceSyncEvent. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeResourceSyncEventDocument(deserializer: Deserializer): ResourceSyncEvent {
    val builder = ResourceSyncEvent.Builder()
    // Registering these four in OBJ_DESCRIPTOR is what gives each one the index compared in the
    // when branches.
    val EVENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("event"))
    val EXTERNALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("externalId"))
    val TIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("time"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENT_DESCRIPTOR)
        field(EXTERNALID_DESCRIPTOR)
        field(TIME_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EVENT_DESCRIPTOR.index -> builder.event = deserializeString()
                EXTERNALID_DESCRIPTOR.index -> builder.externalId = deserializeString()
                // Epoch seconds: a value of 90 is read as one and a half minutes after the Unix
                // epoch.
                TIME_DESCRIPTOR.index -> builder.time = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                // null marks the end of the object; a key not registered above reaches skipValue,
                // so reading continues past it.
                null -> break@loop
                else -> skipValue()
            }
        }
        // Called once all keys are consumed, before build at the end.
        builder.correctErrors()
    }

    return builder.build()
}
