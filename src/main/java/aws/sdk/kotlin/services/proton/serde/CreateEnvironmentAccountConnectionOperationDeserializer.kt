/*
 * Turns the HTTP reply to a create-environment-account-connection call into either a
 * CreateEnvironmentAccountConnectionResponse or a thrown exception. The deserialize method checks
 * the status first. A failed status goes to throwCreateEnvironmentAccountConnectionError, which
 * never returns. A successful status passes the body to
 * deserializeCreateEnvironmentAccountConnectionOperationBody, which fills a shared response
 * builder field by field before the builder is corrected and built.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentAccountConnectionResponse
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

class CreateEnvironmentAccountConnectionOperationDeserializer : HttpDeserializer.NonStreaming<CreateEnvironmentAccountConnectionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateEnvironmentAccountConnectionResponse {
        // Any non-success status takes the error path. That function returns Nothing, so the
        // builder below is only reached for successful replies.
        if (!call.response.status.isSuccess()) {
            throwCreateEnvironmentAccountConnectionError(context, call, payload)
        }

        val builder = CreateEnvironmentAccountConnectionResponse.Builder()
        // With a null payload the builder stays unset, but correctErrors and build still run on
        // it.
        if (payload != null) {
            deserializeCreateEnvironmentAccountConnectionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Reads the error code from the headers and body. It then picks the matching error deserializer,
 * attaches error metadata and throws.
 */
internal fun throwCreateEnvironmentAccountConnectionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Reattaching the payload to the response and call lets the per-error deserializers and the
    // metadata read the body that was already consumed.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope itself can't be parsed, a generic ProtonException wrapping the cause
    // is thrown, with metadata set but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
            .apply { setAseErrorMetadata(wrappedCall.response, null) }
    }

    // For example, code "ConflictException" selects ConflictExceptionDeserializer. An unlisted
    // code yields a ProtonException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata is attached in every branch before the throw, including the fallback.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
internal fun deserializeCreateEnvironmentAccountConnectionOperationBody(
    builder: CreateEnvironmentAccountConnectionResponse.Builder,
    payload: ByteArray
) {
    val deserializer = JsonDeserializer(payload)
    // The descriptor's index is what findNextFieldIndex reports when the
    // "environmentAccountConnection" key is met.
    val ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR =
        SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentAccountConnection"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object.
        // Unrecognised keys are skipped, so extra members in the reply don't stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR.index -> builder.environmentAccountConnection = deserializeEnvironmentAccountConnectionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
