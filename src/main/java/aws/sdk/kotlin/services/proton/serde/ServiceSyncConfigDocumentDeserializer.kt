/*
 * Reads one JSON object into a ServiceSyncConfig by matching each key to a field descriptor and
 * assigning the matching builder property. Four fields are copied as plain strings.
 * repositoryProvider is converted to its RepositoryProvider type. Unknown keys are skipped, and
 * the builder is finished with correctErrors and build once the object ends.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.RepositoryProvider
import aws.sdk.kotlin.services.proton.model.ServiceSyncConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeServiceSyncConfigDocument(deserializer: Deserializer): ServiceSyncConfig {
    val builder = ServiceSyncConfig.Builder()
    // Keys are matched exactly as written here, so a key in any other case is not recognised and
    // is skipped.
    val BRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branch"))
    val FILEPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("filePath"))
    val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
    val REPOSITORYPROVIDER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryProvider"))
    val SERVICENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("serviceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BRANCH_DESCRIPTOR)
        field(FILEPATH_DESCRIPTOR)
        field(REPOSITORYNAME_DESCRIPTOR)
        field(REPOSITORYPROVIDER_DESCRIPTOR)
        field(SERVICENAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                BRANCH_DESCRIPTOR.index -> builder.branch = deserializeString()
                FILEPATH_DESCRIPTOR.index -> builder.filePath = deserializeString()
                REPOSITORYNAME_DESCRIPTOR.index -> builder.repositoryName = deserializeString()
                // The provider comes in as a string and is passed to RepositoryProvider.fromValue
                // rather than stored as raw text.
                REPOSITORYPROVIDER_DESCRIPTOR.index -> builder.repositoryProvider = RepositoryProvider.fromValue(deserializeString())
                SERVICENAME_DESCRIPTOR.index -> builder.serviceName = deserializeString()
                // A null index means the object is exhausted and leaves the loop. Properties whose
                // keys never appeared stay unset on the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.apply { correctErrors() }.build()
}
