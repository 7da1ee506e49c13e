/*
 * Builds a ResourceSyncAttempt from a JSON object by matching each key to a field descriptor and
 * filling a builder. Each element of the events list goes through
 * deserializeResourceSyncEventDocument, and both revision objects go through
 * deserializeRevisionDocument. All of these calls share one deserializer, so each nested call
 * reads exactly its own object and leaves the stream at the next key. Descriptors must be
 * registered in OBJ_DESCRIPTOR before deserializeStruct runs, because findNextFieldIndex can only
 * report indexes of registered fields.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ResourceSyncAttempt
import aws.sdk.kotlin.services.proton.model.ResourceSyncEvent
import aws.sdk.kotlin.services.proton.model.ResourceSyncStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one JSON object into a ResourceSyncAttempt. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeResourceSyncAttemptDocument(deserializer: Deserializer): ResourceSyncAttempt {
    val builder = ResourceSyncAttempt.Builder()
    // Each descriptor pairs a JSON key with its kind, and the index that the when branches below
    // compare against comes from registering it in OBJ_DESCRIPTOR.
    val EVENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("events"))
    val INITIALREVISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("initialRevision"))
    val STARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startedAt"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val TARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("target"))
    val TARGETREVISION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("targetRevision"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EVENTS_DESCRIPTOR)
        field(INITIALREVISION_DESCRIPTOR)
        field(STARTEDAT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TARGET_DESCRIPTOR)
        field(TARGETREVISION_DESCRIPTOR)
    }

    // Each pass reads one key: findNextFieldIndex gives the matching descriptor's index, null once
    // the closing brace is reached, and another value for an unregistered key. For
    // {"target":"t","extra":1}, the target branch runs, skipValue then drops 1, and null ends the
    // loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                EVENTS_DESCRIPTOR.index -> builder.events =
                    deserializer.deserializeList(EVENTS_DESCRIPTOR) {
                        // A fresh list is made for each events key, so a repeated key replaces the
                        // earlier list rather than adding to it.
                        val col0 = mutableListOf<ResourceSyncEvent>()
                        while (hasNextElement()) {
                            // A null element is consumed with deserializeNull and then skipped by
                            // continue, so [null, {...}] yields a one-element list rather than a
                            // list holding null.
                            val el0 = if (nextHasValue()) { deserializeResourceSyncEventDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // Passing the outer deserializer lets the nested call read the revision object in
                // place, both here and for targetRevision below.
                INITIALREVISION_DESCRIPTOR.index -> builder.initialRevision = deserializeRevisionDocument(deserializer)
                // The timestamp is read as seconds since the Unix epoch, so a value of 60 becomes
                // one minute after it.
                STARTEDAT_DESCRIPTOR.index -> builder.startedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The raw string is mapped to the enum through fromValue instead of being stored
                // as text.
                STATUS_DESCRIPTOR.index -> builder.status = ResourceSyncStatus.fromValue(deserializeString())
                TARGET_DESCRIPTOR.index -> builder.target = deserializeString()
                TARGETREVISION_DESCRIPTOR.index -> builder.targetRevision = deserializeRevisionDocument(deserializer)
                // The loop ends only here, so every key of the object is consumed before leaving
                // the struct block.
                null -> break@loop
                else -> skipValue()
            }
        }
        // correctErrors runs inside the struct block, after every key is read and before build.
        builder.correctErrors()
    }

    return builder.build()
}
