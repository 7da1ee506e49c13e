/*
 * Turns the HTTP response of a delete-environment-template call into either a response object or a
 * thrown exception. A failing status goes to throwDeleteEnvironmentTemplateError, which reads the
 * body once, parses the error code, and passes a copy of the call carrying those bytes to the
 * matching exception deserializer. On success, the body, if present, is read field by field into
 * the response builder before it is built.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentTemplateResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeEnvironmentTemplateDocument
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
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DeleteEnvironmentTemplateOperationDeserializer : HttpDeserialize<DeleteEnvironmentTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteEnvironmentTemplateResponse {
        // The error helper returns Nothing, so the lines below run only for success statuses.
        if (!call.response.status.isSuccess()) throwDeleteEnvironmentTemplateError(context, call)

        val builder = DeleteEnvironmentTemplateResponse.Builder()
        // When readAll yields null, no fields are set and the builder is built as it is.
        call.response.body.readAll()?.let { deserializeDeleteEnvironmentTemplateOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDeleteEnvironmentTemplateError(
    context: ExecutionContext,
    call: HttpCall
): Nothing {
    val payload = call.response.body.readAll()
    // readAll has consumed the body, so the call is copied with a response built around the same
    // bytes, letting the specific exception deserializers read them again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // Even when parsing fails, metadata is attached from the wrapped response, with null in
        // place of the missing error details.
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Any code not listed falls back to a generic ProtonException that carries the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteEnvironmentTemplateOperationBody(builder: DeleteEnvironmentTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENVIRONMENTTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentTemplate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTTEMPLATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop;
            // unknown fields are skipped, and a repeated environmentTemplate keeps the last value.
            when (findNextFieldIndex()) {
                ENVIRONMENTTEMPLATE_DESCRIPTOR.index -> builder.environmentTemplate = deserializeEnvironmentTemplateDocument(deserializer)
                null -> break
                else -> skipValue()
            }
        }
    }

}
