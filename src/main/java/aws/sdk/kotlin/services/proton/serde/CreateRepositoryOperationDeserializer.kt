/*
 * Turns a CreateRepository HTTP response into a CreateRepositoryResponse or a thrown exception.
 * The class checks the status first. On failure it hands off to throwCreateRepositoryError, which
 * reads the error code and maps it to one of six modeled exceptions or to a generic
 * ProtonException. On success the body function reads the repository object into the builder. Both
 * paths work from the payload bytes that were already read from the response.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateRepositoryResponse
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

/**
 * Turns a CreateRepository HTTP response into the linked repository, or throws on an error
 * status.
 */
internal class CreateRepositoryOperationDeserializer : HttpDeserializer.NonStreaming<CreateRepositoryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateRepositoryResponse {
        // isSuccess is the 2xx check. throwCreateRepositoryError returns Nothing, so none of the
        // code below runs for a failing status.
        if (!call.response.status.isSuccess()) throwCreateRepositoryError(context, call, payload)
        val builder = CreateRepositoryResponse.Builder()
        // A null payload leaves repository unset, and correctErrors still runs before build.
        if (payload != null) {
            deserializeCreateRepositoryOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}

internal fun throwCreateRepositoryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The response is rebuilt around the payload that was already read, and the call is copied
    // with it. This way each exception deserializer below receives a call whose body holds those
    // same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error code and message cannot be read, the parse exception becomes the cause of a
    // ProtonException. That exception's metadata is set with no error details, and it is thrown at
    // once.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        val err = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // For example, a code of ThrottlingException selects ThrottlingExceptionDeserializer, which
    // rebuilds the exception from the same payload. A code not listed yields a ProtonException
    // carrying only the parsed message.
    val errorCode = errorDetails.code

    // Map the error code to its modeled exception, falling back to the generic service exception
    val ex = when (errorCode) {
        "ServiceQuotaExceededException" ->
            ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" ->
            ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" ->
            AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" ->
            InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" ->
            ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" ->
            ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    // Every branch, whether modeled or generic, gets metadata from the wrapped response and the
    // parsed details before it is thrown.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads the top-level object and hands the nested repository value to
 * deserializeRepositoryDocument on the same deserializer. That call consumes the nested object in
 * place, so the loop resumes at the next key.
 */
internal fun deserializeCreateRepositoryOperationBody(builder: CreateRepositoryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val REPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("repository"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPOSITORY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                REPOSITORY_DESCRIPTOR.index -> builder.repository = deserializeRepositoryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
