/*
 * Handles the response side of DeleteEnvironmentAccountConnection. An error response is turned
 * into a thrown exception: the code and message are parsed from the headers and payload, an
 * exception deserializer is picked by that code, and the response and parsed details are attached
 * as error metadata before the throw. A success body is read field by field into the response
 * builder, and any JSON key it does not know is skipped.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentAccountConnectionResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Returns Nothing, so every path ends in a throw and the call can stand in for a value in an if or
 * when expression.
 */
internal fun throwDeleteEnvironmentAccountConnectionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes were already read from the response, so they are rewrapped as its body and
    // the call is copied with that response, so the exception deserializers and the metadata see
    // the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val details = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // the error body could not be parsed, so raise a generic service exception
        val e = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        // The parse failure gets metadata with null details, because no code or message could be
        // read.
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

	// Codes are matched as exact strings. For example "ConflictException" goes to
	// ConflictExceptionDeserializer, while an unknown or null code falls to a plain
	// ProtonException that carries the parsed message.
	val e = when (details.code) {
		"ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
		else -> ProtonException(details.message)
	}
    setAseErrorMetadata(e, wrappedResponse, details)
    throw e
}

internal fun deserializeDeleteEnvironmentAccountConnectionOperationBody(builder: DeleteEnvironmentAccountConnectionResponse.Builder, payload: ByteArray) {
	val deserializer = JsonDeserializer(payload)
    // The descriptors are built again on each call, and the field index used in the loop below
    // comes from this object descriptor.
    val ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentAccountConnection"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // The nested value is read from the same deserializer, which is positioned at that
            // field. For {"environmentAccountConnection":{...},"x":1}, the first key fills the
            // builder, "x" is skipped, and null ends the loop once the object is exhausted.
            when (findNextFieldIndex()) {
               ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR.index -> builder.environmentAccountConnection = deserializeEnvironmentAccountConnectionDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
