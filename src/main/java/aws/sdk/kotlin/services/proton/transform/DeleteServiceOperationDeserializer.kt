/*
 * Turns the HTTP result of DeleteService into a DeleteServiceResponse or a thrown exception.
 * deserialize checks the status first: any non-success response goes to throwDeleteServiceError,
 * whose return type is Nothing, so it never falls through to body parsing. A success body is
 * handed to deserializeDeleteServiceOperationBody, which fills a shared builder; the builder is
 * then built into the result. The error path picks a typed exception deserializer by error code
 * and attaches the response metadata before throwing.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeServiceDocument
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

public class DeleteServiceOperationDeserializer : HttpDeserialize<DeleteServiceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteServiceResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDeleteServiceError(context, call)

        val builder = DeleteServiceResponse.Builder()
        // readAll can return null. In that case the builder keeps no fields set, and the response
        // is still built.
        response.body.readAll()?.let { payload ->
            deserializeDeleteServiceOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDeleteServiceError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once into payload and re-attached through withPayload. The per-code
    // deserializers below receive wrappedCall, so they read these same bytes rather than the
    // original response body.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // Both the headers and the payload are given to the parser, so the error code can come from
    // either of them.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error itself cannot be parsed, the client gets a ProtonException that wraps the
        // parse failure. It still carries the response metadata, with null error details.
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Unknown or missing error codes fall back to a generic service exception
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    // Every exception that reaches this point, typed or generic, carries the wrapped response and
    // the parsed code and message.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
internal fun deserializeDeleteServiceOperationBody(builder: DeleteServiceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("service"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are matched by descriptor index until findNextFieldIndex returns null at the end
        // of the object. For example, {"service":{...},"extra":1} sets builder.service and skips
        // "extra" through skipValue. This keeps unknown keys from breaking parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SERVICE_DESCRIPTOR.index -> builder.service = deserializeServiceDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
