/*
 * Reads one Repository object from a shared deserializer. It matches up to five keys by descriptor
 * index and builds the model after correctErrors.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.Repository
import aws.sdk.kotlin.services.proton.model.RepositoryProvider
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a Repository. Absent fields stay unset and unknown keys are skipped.
 */
internal fun deserializeRepositoryDocument(deserializer: Deserializer): Repository {
    val builder = Repository.Builder()
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CONNECTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("connectionArn"))
    // encryptionKey is read as a plain string, like the other text fields.
    val ENCRYPTIONKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("encryptionKey"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("provider"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CONNECTIONARN_DESCRIPTOR)
        field(ENCRYPTIONKEY_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROVIDER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass reads one key: a known key stores its value in the builder, an unknown key is
        // skipped, and null at the object's end stops the loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                CONNECTIONARN_DESCRIPTOR.index -> builder.connectionArn = deserializeString()
                ENCRYPTIONKEY_DESCRIPTOR.index -> builder.encryptionKey = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // provider is the only field mapped through an enum's fromValue; the others are
                // stored as read.
                PROVIDER_DESCRIPTOR.index -> builder.provider = RepositoryProvider.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
        // correctErrors runs after the loop, so a key missing from the JSON is still unset when it
        // runs.
        builder.correctErrors()
    }

    return builder.build()
}
