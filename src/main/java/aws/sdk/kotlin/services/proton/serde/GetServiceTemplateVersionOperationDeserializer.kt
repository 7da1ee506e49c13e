/*
 * Turns the HTTP response of the GetServiceTemplateVersion call into a response object, or throws.
 * The deserialize method checks the status first. A failing status goes to
 * throwGetServiceTemplateVersionError, which reads the error code from the headers and payload and
 * maps it to a matching exception type. A successful response is read by
 * deserializeGetServiceTemplateVersionOperationBody into a builder, and then built.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceTemplateVersionResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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

class GetServiceTemplateVersionOperationDeserializer : HttpDeserializer.NonStreaming<GetServiceTemplateVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetServiceTemplateVersionResponse {
        val response = call.response
        // The error function returns Nothing, so a non-success status always ends here in a throw
        // and never reaches the builder.
        if (!response.status.isSuccess()) throwGetServiceTemplateVersionError(context, call, payload)

        val builder = GetServiceTemplateVersionResponse.Builder()

        // With no payload the builder stays empty, but correctErrors and build still run on it.
        if (payload != null) {
            deserializeGetServiceTemplateVersionOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetServiceTemplateVersionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val mappedException: ProtonException
    val errorDetails: ErrorDetails
    // The payload is put back onto the response, and the call is copied with it, so the specific
    // exception deserializers below can read the body again.
    val response = call.response.withPayload(payload)
    val callWithBody = call.copy(response = response)
    try {
        // If the error body or headers cannot be parsed, a generic ProtonException is thrown
        // instead. It keeps the parse failure as its cause and carries the response metadata but
        // no error details.
        errorDetails = RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val wrapperException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        wrapperException.setAseErrorMetadata(callWithBody.response, null)
        throw wrapperException
    }

    // The code selects the exception deserializer. For example, "ValidationException" goes to
    // ValidationExceptionDeserializer. Any other code, including a null one, falls to a plain
    // ProtonException that carries the parsed message.
    mappedException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, callWithBody, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, callWithBody, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, callWithBody, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, callWithBody, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, callWithBody, payload)
        else -> ProtonException(errorDetails.message)
    }

    // The metadata is attached to whichever exception was chosen, the generic one included, before
    // it is thrown.
    mappedException.setAseErrorMetadata(response, errorDetails)
    throw mappedException

}

/**
 * Fills the given builder in place rather than returning a value.
 */
internal fun deserializeGetServiceTemplateVersionOperationBody(builder: GetServiceTemplateVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val SERVICETEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceTemplateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICETEMPLATEVERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys until findNextFieldIndex returns null at the end of the object. Any key other
        // than serviceTemplateVersion is skipped with skipValue rather than failing the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object is read with the same deserializer, continuing from its
                // current position in the payload.
                SERVICETEMPLATEVERSION_DESCRIPTOR.index -> builder.serviceTemplateVersion = deserializeServiceTemplateVersionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
