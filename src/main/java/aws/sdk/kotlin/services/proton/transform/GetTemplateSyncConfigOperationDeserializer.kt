/*
 * Turns the HTTP response of the get-template-sync-config call into either a
 * GetTemplateSyncConfigResponse or a thrown exception. deserialize checks the status first and
 * hands any non-success response to throwGetTemplateSyncConfigError. That function maps the JSON
 * error code to a typed exception. On success, the body bytes go to
 * deserializeGetTemplateSyncConfigOperationBody, which fills the builder before correctErrors and
 * build run.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetTemplateSyncConfigResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeTemplateSyncConfigDocument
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

class GetTemplateSyncConfigOperationDeserializer : HttpDeserialize<GetTemplateSyncConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetTemplateSyncConfigResponse {

        val response = call.response
        // throwGetTemplateSyncConfigError returns Nothing, so everything below runs only for
        // success statuses.
        if (!response.status.isSuccess()) throwGetTemplateSyncConfigError(context, call)

        val builder = GetTemplateSyncConfigResponse.Builder()

        val payload = call.response.body.readAll()
        // With no body, templateSyncConfig is simply left unset on the builder.
        if (payload != null) {
            deserializeGetTemplateSyncConfigOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwGetTemplateSyncConfigError(context: ExecutionContext, call: HttpCall): Nothing {
    // readAll consumes the body stream, so the response is rebuilt around the in-memory bytes. The
    // call is copied with that response so each error deserializer below can read the payload
    // again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        // If the error body can't be parsed, a generic ProtonException is thrown with the parse
        // failure as its cause. Its metadata is set with null error details, since none were
        // decoded.
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
            .also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // Each known error code has its own deserializer; any other code, or a missing one, falls back
    // to a plain ProtonException carrying the server's message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata from the response and the parsed error details is attached to whichever exception
    // was chosen.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/**
 * Reads fields until findNextFieldIndex returns null, skipping any unknown field. For example,
 * {"templateSyncConfig":{...},"extra":1} fills templateSyncConfig and skips "extra".
 */
internal fun deserializeGetTemplateSyncConfigOperationBody(builder: GetTemplateSyncConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TEMPLATESYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("templateSyncConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TEMPLATESYNCCONFIG_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TEMPLATESYNCCONFIG_DESCRIPTOR.index -> builder.templateSyncConfig = deserializeTemplateSyncConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
