/*
 * Turns the HTTP response for fetching an environment account connection into either a response
 * object or a thrown exception. When the status is not a success, deserialize hands the call to
 * throwGetEnvironmentAccountConnectionError, which never returns. Otherwise the body bytes, if
 * any, are parsed into a builder by deserializeGetEnvironmentAccountConnectionOperationBody, and
 * correctErrors runs before build. The error path reads the body once and puts those bytes into a
 * copy of the call, so the per-code deserializers can read them again.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetEnvironmentAccountConnectionResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeEnvironmentAccountConnectionDocument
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

internal class GetEnvironmentAccountConnectionOperationDeserializer : HttpDeserialize<GetEnvironmentAccountConnectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetEnvironmentAccountConnectionResponse {
        val response = call.response
        // The function returns Nothing, so on a failure status control leaves here and the code
        // below runs only for success statuses.
        if (!response.status.isSuccess()) throwGetEnvironmentAccountConnectionError(context, call)

        val builder = GetEnvironmentAccountConnectionResponse.Builder()
        // When readAll yields null, no parsing happens and the builder keeps its defaults.
        response.body.readAll()?.let { deserializeGetEnvironmentAccountConnectionOperationBody(builder, it) }

        // This runs after the body has been parsed, so it sees any field that parsing set.
        builder.correctErrors()

        return builder.build()
    }
}

internal suspend fun throwGetEnvironmentAccountConnectionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is consumed here, so the bytes are attached to a copied response and call
    // that the deserializers below read from instead.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the code and message can't be parsed, a generic ProtonException wrapping the cause is
    // thrown, with response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        val exception = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(exception, wrappedResponse, null)

        throw exception
    }

    // The exception type is chosen by the error code string; any other code, such as
    // "ConflictException", becomes a plain ProtonException carrying the parsed message.
    val exception = when(errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    // Attaches the response and the parsed error details to whichever exception was chosen.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)

    throw exception
}

/**
 * Fills the builder from a JSON object whose only recognized member is
 * "environmentAccountConnection".
 */
internal fun deserializeGetEnvironmentAccountConnectionOperationBody(builder: GetEnvironmentAccountConnectionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentAccountConnection"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads members until findNextFieldIndex returns null at the end of the object, and skips
        // unknown ones. For example, {"environmentAccountConnection":{...},"extra":1} sets the
        // connection and skips "extra".
        loop@while(true) {
            when(findNextFieldIndex()) {
                ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR.index -> builder.environmentAccountConnection = deserializeEnvironmentAccountConnectionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
