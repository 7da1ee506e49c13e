/*
 * Handles the response side of DeleteEnvironment. The deserializer class checks the HTTP status
 * and either builds a DeleteEnvironmentResponse or hands off to the error function, which always
 * throws. The error function parses the code and message, maps known codes to their own exception
 * deserializers, and attaches the response and parsed details as metadata before the throw. The
 * body reader fills the builder's environment field from the JSON object and skips any other key.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentResponse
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

class DeleteEnvironmentOperationDeserializer : HttpDeserializer.NonStreaming<DeleteEnvironmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : DeleteEnvironmentResponse {
        // The status alone chooses the path, so a success status with an error-shaped body is
        // still read as a response.
        if (call.response.status.isSuccess()) {
            val builder = DeleteEnvironmentResponse.Builder()
            // A null payload leaves the builder empty but still produces a response.
            if (payload != null) deserializeDeleteEnvironmentOperationBody(builder, payload)
            // correctErrors runs before build, so that build sees the corrected builder.
            builder.correctErrors()
            return builder.build()
        } else {
            // throwDeleteEnvironmentError returns Nothing, which lets this branch satisfy the
            // function's return type.
            throwDeleteEnvironmentError(context, call, payload)
        }
    }
}

internal fun throwDeleteEnvironmentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been consumed, so it is rewrapped as the body and the call is
    // copied, letting each exception deserializer reread the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val details = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // the error body could not be parsed, so raise a generic service exception
        val e = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        // The parse-failure exception keeps the original error as its cause and gets metadata with
        // null details.
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

	// For example a "ResourceNotFoundException" code goes to its own deserializer, while an
	// unrecognised or null code gives a ProtonException built from the parsed message alone.
	val e = when (details.code) {
		"ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
		else -> ProtonException(details.message)
	}
    // Metadata is attached here, after the exception is built, whichever branch of the when built
    // it.
    setAseErrorMetadata(e, wrappedResponse, details)
    throw e
}

internal fun deserializeDeleteEnvironmentOperationBody(builder: DeleteEnvironmentResponse.Builder, payload: ByteArray) {
	val deserializer = JsonDeserializer(payload)
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
               // The environment document is read from the same deserializer at its current
               // position. Other keys take the skipValue branch, and null from findNextFieldIndex
               // ends the loop.
               ENVIRONMENT_DESCRIPTOR.index -> builder.environment = deserializeEnvironmentDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
