/*
 * Turns the HTTP response of the create-environment-account-connection call into either a thrown
 * exception or values on a response builder. The error path reads the whole body once, parses an
 * error code from the headers and body, and picks an exception deserializer for that code. It then
 * attaches error metadata before throwing. The success path walks the JSON object key by key and
 * fills only environmentAccountConnection.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentAccountConnectionResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeEnvironmentAccountConnectionDocument
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Returns Nothing because every path through the function ends in a throw.
 */
internal suspend fun throwCreateEnvironmentAccountConnectionError(context: ExecutionContext, call: HttpCall): Nothing {
    val responseBody = call.response.body.readAll()

    // The body has been consumed, so error deserializers get a response wrapping the read payload.
    val wrappedResponse = call.response.withPayload(responseBody)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error code itself cannot be parsed, a ProtonException wrapping the parse failure is
    // thrown instead. It carries metadata from the response but no error details, which is why the
    // third argument is null.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, responseBody)
    } catch (ex: Exception) {
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Only these six codes get their own deserializer. Any other code falls back to a generic
    // ProtonException that carries just the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata is attached to whatever exception was picked, including the fallback. It uses the
    // wrapped response because the original body stream has already been consumed.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeCreateEnvironmentAccountConnectionOperationBody(builder: CreateEnvironmentAccountConnectionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentAccountConnection"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR)
    }

    val resp = builder
    // The loop reads keys until findNextFieldIndex returns null at the end of the object, and
    // skipValue discards unknown keys. If environmentAccountConnection is absent, the builder's
    // field is left untouched.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR.index -> resp.environmentAccountConnection = deserializeEnvironmentAccountConnectionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
