/*
 * Reads the result of an UpdateEnvironmentTemplate call. On a success status it fills an
 * UpdateEnvironmentTemplateResponse builder from the JSON payload. On any other status it hands
 * off to throwUpdateEnvironmentTemplateError, whose Nothing return type means it always throws.
 * That error path reads the error code and message, chooses a per-code exception deserializer, and
 * then attaches the response and error details to the chosen exception. The payload bytes come in
 * already read and are passed along unchanged, so both paths work on the same buffer.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentTemplateResponse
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

/**
 * Turns an UpdateEnvironmentTemplate HTTP response into an UpdateEnvironmentTemplateResponse, or
 * throws on an error status.
 */
internal class UpdateEnvironmentTemplateOperationDeserializer : HttpDeserializer.NonStreaming<UpdateEnvironmentTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateEnvironmentTemplateResponse {
        // Because the error function returns Nothing, an error status never reaches the builder
        // below.
        if (!call.response.status.isSuccess()) throwUpdateEnvironmentTemplateError(context, call, payload)
        val builder = UpdateEnvironmentTemplateResponse.Builder()
        // A null payload skips parsing; correctErrors and build still run on the empty builder.
        if (payload != null) {
            deserializeUpdateEnvironmentTemplateOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}

internal fun throwUpdateEnvironmentTemplateError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response and call hold the already-read payload, so each per-code exception
    // deserializer can read the same body bytes again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An error body that can't be parsed still yields a ProtonException, with the parse
        // failure as its cause and null error details.
        val deserializationException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(deserializationException, wrappedCall.response, null)
        throw deserializationException
    }

    // For example, code "ValidationException" picks ValidationExceptionDeserializer, while an
    // unlisted or null code falls back to a ProtonException holding the parsed message.
    val parsedException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    // copy metadata to the parsed service exception
    setAseErrorMetadata(parsedException, wrappedResponse, errorDetails)
    throw parsedException
}

/**
 * Only the "environmentTemplate" key is read. Other keys are skipped, and a missing key leaves
 * builder.environmentTemplate unset.
 */
internal fun deserializeUpdateEnvironmentTemplateOperationBody(builder: UpdateEnvironmentTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENVIRONMENTTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentTemplate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTTEMPLATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the end of the object. A
        // repeated "environmentTemplate" key is assigned again, so the last one wins.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENVIRONMENTTEMPLATE_DESCRIPTOR.index -> builder.environmentTemplate = deserializeEnvironmentTemplateDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
