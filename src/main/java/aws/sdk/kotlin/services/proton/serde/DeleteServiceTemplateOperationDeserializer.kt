/*
 * Turns a DeleteServiceTemplate HTTP response into either a DeleteServiceTemplateResponse or a
 * thrown exception. On a success status, the JSON body is read key by key into a builder; only
 * serviceTemplate is kept and all other keys are skipped. On any other status, the error function
 * reads the error code and picks a matching exception deserializer. That function returns Nothing,
 * so deserialize reaches the builder only when the status is a success.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteServiceTemplateResponse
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

internal class DeleteServiceTemplateOperationDeserializer : HttpDeserializer.NonStreaming<DeleteServiceTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteServiceTemplateResponse {
        // throwDeleteServiceTemplateError always throws, so a non-success response never reaches
        // the body parsing below.
        if (!call.response.status.isSuccess()) {
            throwDeleteServiceTemplateError(context, call, payload)
        }

        val builder = DeleteServiceTemplateResponse.Builder()
        // A null payload skips parsing, but the builder is still corrected and built.
        if (payload != null) {
            deserializeDeleteServiceTemplateOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeDeleteServiceTemplateOperationBody(builder: DeleteServiceTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVICETEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceTemplate"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICETEMPLATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are read until findNextFieldIndex returns null at the end of the object. For
        // example, {"serviceTemplate":{...},"extra":1} sets serviceTemplate and skips "extra" with
        // skipValue, so keys not listed here do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object is read with the same deserializer, which leaves the reader
                // just past it before the next key is looked up.
                SERVICETEMPLATE_DESCRIPTOR.index -> builder.serviceTemplate = deserializeServiceTemplateDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal fun throwDeleteServiceTemplateError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is attached again to a copied response and call
    // that the typed exception deserializers can read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body or headers cannot be parsed, a generic ProtonException is thrown. It
    // carries the parse failure as its cause and gets metadata from the response, with no error
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(baseException, wrappedCall.response, null)
        throw baseException
    }
    // Codes are matched exactly. Any code not listed, such as "FooException", falls back to a
    // plain ProtonException that carries the server's message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)

        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> ProtonException(errorDetails.message)
    }
    // Response and error-detail metadata are attached to whichever exception was chosen, typed or
    // generic, before it is thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
