/*
 * Turns the HTTP response of a GetRepository call into either a GetRepositoryResponse or a thrown
 * ProtonException. deserialize checks the status first. On failure, throwGetRepositoryError reads
 * the body, picks an exception deserializer by the error code and throws the result. On success,
 * deserializeGetRepositoryOperationBody fills a builder from the JSON body, and the builder is
 * then passed through correctErrors and built.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetRepositoryResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeRepositoryDocument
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

class GetRepositoryOperationDeserializer : HttpDeserialize<GetRepositoryResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetRepositoryResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // throwGetRepositoryError returns Nothing, so the code below runs only for success
            // statuses.
            throwGetRepositoryError(context, call)
        }

        val builder = GetRepositoryResponse.Builder()
        val payload = response.body.readAll()
        // With a null body the builder stays empty, but it still goes through correctErrors and
        // build.
        if (payload != null) {
            deserializeGetRepositoryOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwGetRepositoryError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read into memory once and attached to a copy of the call, and that copy is what
    // each per-code deserializer below receives.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope cannot be parsed, a generic ProtonException wrapping the cause is
    // thrown, with metadata taken from the response but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // mal-formed response
        val e = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        e.setAseErrorMetadata(wrappedResponse, errorDetails = null)
        throw e
    }

    // Codes must match exactly. A code such as "ConflictException" is not listed, so it becomes a
    // plain ProtonException carrying only the parsed message.
    val err: ProtonException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    // Both the specific exceptions and the fallback receive the response and error details before
    // being thrown.
    err.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeGetRepositoryOperationBody(builder: GetRepositoryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call, and "repository" is the only field this body
    // reader knows.
    val REPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("repository"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPOSITORY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object. Unknown
        // keys are skipped instead of failing. If "repository" appears twice, the later value
        // overwrites the earlier one.
        loop@while (true) {
            when (findNextFieldIndex()) {
                REPOSITORY_DESCRIPTOR.index -> builder.repository = deserializeRepositoryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
