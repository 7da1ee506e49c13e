/*
 * Turns the HTTP response of an UpdateService call into either an UpdateServiceResponse or a
 * thrown ProtonException. deserialize checks the status first. On a non-success status it calls
 * throwUpdateServiceError, which never returns. On success it fills a response builder from the
 * JSON body through deserializeUpdateServiceOperationBody.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.UpdateServiceResponse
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

class UpdateServiceOperationDeserializer : HttpDeserializer.NonStreaming<UpdateServiceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateServiceResponse {
        // A status outside the success range goes to the error path, and the body is never parsed
        // as a normal response.
        if (!call.response.status.isSuccess()) {
            throwUpdateServiceError(context, call, payload)
        }
        val builder = UpdateServiceResponse.Builder()
        // When the payload is null, the body parsing step is skipped, but correctErrors and build
        // still run on the empty builder.
        payload?.let { deserializeUpdateServiceOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateServiceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read payload is attached to a copy of the call, so that the per-error
    // deserializers and the error metadata all work from the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic ProtonException is thrown instead. It keeps
    // the parse exception as its cause and gets metadata with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // The error code picks the exception type. For example, the code "ThrottlingException" is
    // built by ThrottlingExceptionDeserializer, while an unlisted code falls back to a plain
    // ProtonException that carries the parsed message.
    val err: ProtonException = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed error details is attached to whichever
    // exception was chosen, and then that exception is thrown.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeUpdateServiceOperationBody(builder: UpdateServiceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // "service" is the only key this parser recognises; it is read as a nested structure.
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("service"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop reads keys until findNextFieldIndex returns null. An unknown key has its value
        // skipped, so unexpected fields do not cause a failure.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SERVICE_DESCRIPTOR.index -> builder.service = deserializeServiceDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
