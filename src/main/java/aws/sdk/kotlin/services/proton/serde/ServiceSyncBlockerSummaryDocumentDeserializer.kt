/*
 * Reads one JSON object into a ServiceSyncBlockerSummary, using the same descriptor-and-loop
 * pattern as the other document readers. Two of its fields are plain strings. The latestBlockers
 * array is built element by element, and each element is handed to deserializeSyncBlockerDocument.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ServiceSyncBlockerSummary
import aws.sdk.kotlin.services.proton.model.SyncBlocker
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeServiceSyncBlockerSummaryDocument(deserializer: Deserializer): ServiceSyncBlockerSummary {
    val builder = ServiceSyncBlockerSummary.Builder()
    val LATESTBLOCKERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("latestBlockers"))
    val SERVICEINSTANCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceInstanceName"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LATESTBLOCKERS_DESCRIPTOR)
        field(SERVICEINSTANCENAME_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Elements are appended in input order, so the list keeps the array's order, and
                // an empty array gives an empty list. Each element is read from the outer
                // deserializer as a nested SyncBlocker object.
                LATESTBLOCKERS_DESCRIPTOR.index -> builder.latestBlockers = deserializer.deserializeList(LATESTBLOCKERS_DESCRIPTOR) {
                    val col0 = mutableListOf<SyncBlocker>()
                    while (hasNextElement()) {
                        // A null array element throws DeserializationException. That stops the
                        // whole summary from being read instead of dropping only that entry.
                        val el0 = if (nextHasValue()) {
                            deserializeSyncBlockerDocument(deserializer)
                        } else throw DeserializationException("Invalid server response, missing required field from 'latestBlockers'.")
                        col0.add(el0)
                    }
                    col0
                }
                SERVICEINSTANCENAME_DESCRIPTOR.index -> builder.serviceInstanceName = deserializeString()
                SERVICENAME_DESCRIPTOR.index -> builder.serviceName = deserializeString()
                // The loop ends only when no keys remain. Keys that match no descriptor are passed
                // over by skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.apply { correctErrors() }.build()
}
