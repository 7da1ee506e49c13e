/*
 * Turns the HTTP response of the delete-environment-account-connection call into either a response
 * object or a thrown exception. deserialize sends any non-success status to
 * throwDeleteEnvironmentAccountConnectionError, which never returns. On success, the body is read
 * once and passed to deserializeDeleteEnvironmentAccountConnectionOperationBody. That function
 * fills the builder's environmentAccountConnection before correctErrors and build run.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentAccountConnectionResponse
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

class DeleteEnvironmentAccountConnectionOperationDeserializer : HttpDeserialize<DeleteEnvironmentAccountConnectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteEnvironmentAccountConnectionResponse {
        // The error function returns Nothing, so execution continues past this line only for
        // success statuses.
        if (!call.response.status.isSuccess()) throwDeleteEnvironmentAccountConnectionError(context, call)

        val builder = DeleteEnvironmentAccountConnectionResponse.Builder()
        // If readAll yields null, no field is set and the builder keeps its defaults.
        call.response.body.readAll()?.let { deserializeDeleteEnvironmentAccountConnectionOperationBody(builder, it) }
        // This runs before build whether or not a body was parsed.
        builder.correctErrors()

        return builder.build()
    }
}

internal suspend fun throwDeleteEnvironmentAccountConnectionError(context: ExecutionContext, call: HttpCall): Nothing {
    // Reading drains the body, so the bytes are re-wrapped into a response and a copied call. The
    // per-code deserializers below read that copy rather than the already consumed original.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // The parsed code picks the modeled exception. For example, "ConflictException" goes to
    // ConflictExceptionDeserializer, while an unlisted code yields a plain ProtonException
    // carrying the parsed message.
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is attached to whichever exception
    // was chosen.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeDeleteEnvironmentAccountConnectionOperationBody(builder: DeleteEnvironmentAccountConnectionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentAccountConnection"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object. Unknown
        // keys are skipped, so extra members in the body do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR.index -> builder.environmentAccountConnection = deserializeEnvironmentAccountConnectionDocument(deserializer)

                null -> break@loop // end of object
                else -> skipValue()
            }
        }
    }
}
