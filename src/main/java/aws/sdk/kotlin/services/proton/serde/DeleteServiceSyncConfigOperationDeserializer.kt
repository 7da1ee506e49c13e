/*
 * Turns the HTTP result of a DeleteServiceSyncConfig call into either a
 * DeleteServiceSyncConfigResponse or a thrown exception. The deserializer class sends non-success
 * statuses to throwDeleteServiceSyncConfigError, which parses the error code and delegates to one
 * of six exception deserializers. Success goes through
 * deserializeDeleteServiceSyncConfigOperationBody, which fills a builder from the JSON body. Error
 * handling matches the DeleteService deserializer; only the response type and the body field
 * differ.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteServiceSyncConfigResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DeleteServiceSyncConfigOperationDeserializer : HttpDeserializer.NonStreaming<DeleteServiceSyncConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteServiceSyncConfigResponse {
        // Because the error function returns Nothing, the response is built only after a success
        // status.
        if (!call.response.status.isSuccess()) throwDeleteServiceSyncConfigError(context, call, payload)
        val builder = DeleteServiceSyncConfigResponse.Builder()
        // On a null payload the builder stays empty and goes straight to correctErrors and build.
        payload?.also { deserializeDeleteServiceSyncConfigOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteServiceSyncConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Wrapping the already-read bytes back into the response lets the chosen exception
    // deserializer and setAseErrorMetadata read the body again.
    val wrappedResponse = call.response.withPayload(payload)

    val wrappedCall = call.copy(response = wrappedResponse)
    // A body that cannot be read as an error becomes a ProtonException wrapping the cause, with
    // metadata from the response but null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Six known codes map to their own exception deserializers; any other code, or a null one,
    // yields a plain ProtonException with the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }
    // Metadata is set on whichever exception was chosen before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteServiceSyncConfigOperationBody(builder: DeleteServiceSyncConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVICESYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceSyncConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICESYNCCONFIG_DESCRIPTOR)
    }
    // Only "serviceSyncConfig" is read, as a nested struct; other keys are skipped so unknown
    // fields do not stop parsing, and a null index ends the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SERVICESYNCCONFIG_DESCRIPTOR.index -> builder.serviceSyncConfig = deserializeServiceSyncConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
