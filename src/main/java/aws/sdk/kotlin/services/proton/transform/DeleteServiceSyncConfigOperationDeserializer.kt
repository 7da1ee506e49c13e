/*
 * Turns the HTTP response of the DeleteServiceSyncConfig call into either a
 * DeleteServiceSyncConfigResponse or a thrown exception. deserialize checks the status first. On
 * success it reads the whole body and hands it to deserializeDeleteServiceSyncConfigOperationBody,
 * which fills the response builder field by field. On failure, control passes to
 * throwDeleteServiceSyncConfigError. That function parses the error code from the buffered body
 * and picks the matching exception deserializer, or the generic ProtonException.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceSyncConfigResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeServiceSyncConfigDocument
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DeleteServiceSyncConfigOperationDeserializer : HttpDeserialize<DeleteServiceSyncConfigResponse> {

    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteServiceSyncConfigResponse {
        val response = call.response
        // throwDeleteServiceSyncConfigError returns Nothing, so every line after this check runs
        // only for a success status.
        if (!response.status.isSuccess()) { throwDeleteServiceSyncConfigError(context, call) }

        val builder = DeleteServiceSyncConfigResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves the builder with no fields set, and it still goes through
        // correctErrors and build.
        if (payload != null) {
            deserializeDeleteServiceSyncConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The body is read once into a byte array and wrapped back into the response with withPayload.
 * Both the error-details parser and the per-code deserializers, which receive wrappedCall, then
 * work from those same bytes.
 */
internal suspend fun throwDeleteServiceSyncConfigError(context: ExecutionContext, call: HttpCall): Nothing {

    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body cannot be parsed, a ProtonException wrapping the cause is thrown with
    // metadata but no error details, so the code-based mapping below is skipped.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val deserializationException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(deserializationException, wrappedResponse, null)
        throw deserializationException
    }

    // Map the error code to its modeled exception, falling back to the generic service exception
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata is attached to every exception from the mapping, including the generic fallback,
    // before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads a JSON object whose only known field is serviceSyncConfig. findNextFieldIndex returns null
 * at the end of the object, which ends the loop. Any other field is skipped rather than rejected.
 * For example, {"serviceSyncConfig":{...},"extra":1} sets serviceSyncConfig, skips extra, then
 * stops.
 */
internal fun deserializeDeleteServiceSyncConfigOperationBody(builder: DeleteServiceSyncConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVICESYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceSyncConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICESYNCCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SERVICESYNCCONFIG_DESCRIPTOR.index -> builder.serviceSyncConfig = deserializeServiceSyncConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
