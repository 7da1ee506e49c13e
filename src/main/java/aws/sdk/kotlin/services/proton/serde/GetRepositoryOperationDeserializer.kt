/*
 * Turns GetRepository HTTP responses into errors or response fields. throwGetRepositoryError maps
 * a failed call to an exception and always throws. deserializeGetRepositoryOperationBody fills a
 * GetRepositoryResponse.Builder from a JSON body. On the error path, the error code and message
 * are parsed first. The whole call, with the already-read payload attached again, then goes to a
 * deserializer chosen by that code.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetRepositoryResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwGetRepositoryError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    val response = call.response
    // The payload has already been read off the response, so it is attached to a copy of the call.
    // The per-code deserializers and the error metadata read the body from that copy.
    val responseWithPayload = response.withPayload(payload)
    val callWithPayload = call.copy(response = responseWithPayload)
    // If the headers and payload can't be parsed, for example a body that isn't JSON, the failure
    // is wrapped in a ProtonException. That exception gets response metadata but no parsed error
    // details, and this function throws it at once.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        exception.setAseErrorMetadata(callWithPayload.response, null)
        throw exception
    }

    // Matching is on the exact code string. Any code not listed here falls to a generic
    // ProtonException built from the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, callWithPayload, payload)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen, so typed and generic errors alike carry
    // the response and the parsed details.
    exception.setAseErrorMetadata(responseWithPayload, errorDetails)
    throw exception
}

internal fun deserializeGetRepositoryOperationBody(builder: GetRepositoryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val REPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("repository"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPOSITORY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are read until findNextFieldIndex returns null at the end of the object. Unknown
        // keys are skipped rather than failing. If repository never appears, builder.repository is
        // left as it was.
        loop@while (true) {
            when (findNextFieldIndex()) {
                REPOSITORY_DESCRIPTOR.index -> builder.repository = deserializeRepositoryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
