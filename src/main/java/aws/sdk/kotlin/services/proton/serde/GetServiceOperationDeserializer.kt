/*
 * Reads the GetService HTTP response: on success the service object in the JSON body becomes the
 * response, and on any other status the error body is matched to a modeled exception that is then
 * thrown. The error path parses the error code first, lets a type-specific deserializer build the
 * exception from the same bytes, and attaches response metadata before throwing.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceResponse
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
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Turns the HTTP response into a GetServiceResponse, or throws a modeled service exception when the
 * status is not a success.
 */
internal class GetServiceOperationDeserializer : HttpDeserializer.NonStreaming<GetServiceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetServiceResponse {
        // The error function returns Nothing, so an error status never reaches the builder.
        if (!call.response.status.isSuccess()) throwGetServiceError(context, call, payload)
        val builder = GetServiceResponse.Builder()
        // A null payload leaves the builder empty; correctErrors and build still run.
        payload?.let { deserializeGetServiceOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns; every path through it ends in a throw.
 */
internal fun throwGetServiceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so the response is rewrapped around those bytes and the
    // call copied with it for the exception readers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Pulls the error code and message out of the response headers and payload.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unreadable error body still surfaces as a ProtonException, with the parse failure as
        // its cause and the raw response attached but no parsed error details.
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // For example, code ResourceNotFoundException yields the matching modeled exception, while an
    // unlisted code such as OtherError yields a plain ProtonException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata goes onto whichever exception was chosen, modeled or fallback, just before it is
    // thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetServiceOperationBody(builder: GetServiceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("service"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICE_DESCRIPTOR)
    }

    // The block returns its receiver, so the field iterator outlives deserializeStruct and the key
    // loop below runs on it directly.
    val iterator = deserializer.deserializeStruct(OBJ_DESCRIPTOR) { this }
    loop@ while (true) {
        when (iterator.findNextFieldIndex()) {
            // The service object is read from the same stream by its own reader, which consumes it
            // whole before the next key is looked up.
            SERVICE_DESCRIPTOR.index -> builder.service = deserializeServiceDocument(deserializer)

            null -> break@loop
            else -> iterator.skipValue()
        }
    }
}
