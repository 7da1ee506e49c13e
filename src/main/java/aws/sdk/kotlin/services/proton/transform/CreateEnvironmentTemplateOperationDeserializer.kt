/*
 * Turns the HTTP response of the CreateEnvironmentTemplate operation into either a response object
 * or a thrown exception. A success status sends the body through a JSON struct reader that fills a
 * response builder. Any other status goes to the error path. That path reads the body once and
 * rebuilds the call around those bytes. It then picks a deserializer by error code and throws the
 * resulting exception with the raw response attached.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentTemplateResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class CreateEnvironmentTemplateOperationDeserializer : HttpDeserialize<CreateEnvironmentTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateEnvironmentTemplateResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            // The error function returns Nothing, so a non-success status never reaches the
            // builder below.
            throwCreateEnvironmentTemplateError(context, call)
        }

        val builder = CreateEnvironmentTemplateResponse.Builder()

        // A null body skips parsing, so correctErrors and build run on a builder with no fields
        // set.
        response.body.readAll()?.let { deserializeCreateEnvironmentTemplateOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwCreateEnvironmentTemplateError(context: ExecutionContext, call: HttpCall): Nothing {
    val responseBody = call.response.body.readAll()
    // readAll consumes the body stream, so the bytes are put back into a copied response and call;
    // the chosen deserializer and the metadata step can then read them again.
    val wrappedResponse = call.response.withPayload(responseBody)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, responseBody)
    } catch (ex: Exception) {
        // A body that cannot be parsed as a JSON error still yields a ProtonException, with null
        // error details in its metadata.
        val deserializationException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        // we can't parse the error so ensure raw response is attached and error message reflects the parsing failure
        setAseErrorMetadata(deserializationException, wrappedResponse, null)
        throw deserializationException
    }

    // Any code outside these six maps to null, which falls back to a plain ProtonException
    // carrying the parsed message.
    val deserializer = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer()
        "ThrottlingException" -> ThrottlingExceptionDeserializer()
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer()
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "ValidationException" -> ValidationExceptionDeserializer()
        "ConflictException" -> ConflictExceptionDeserializer()
        else -> null
    }

    val exception = deserializer?.deserialize(context, wrappedCall) ?: ProtonException(errorDetails.message)
    // Both the specific and the fallback exception get the wrapped response and the parsed error
    // details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)

    throw exception
}

internal fun deserializeCreateEnvironmentTemplateOperationBody(builder: CreateEnvironmentTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENVIRONMENTTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentTemplate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTTEMPLATE_DESCRIPTOR)
    }

    // findNextFieldIndex returns the descriptor index for environmentTemplate, null at the end of
    // the object, and something else for unknown keys, which are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                ENVIRONMENTTEMPLATE_DESCRIPTOR.index -> builder.environmentTemplate = deserializeEnvironmentTemplateDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
