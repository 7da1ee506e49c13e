/*
 * Converts the HTTP result of the repository sync status call into a
 * GetRepositorySyncStatusResponse, or throws. deserialize checks the status first. A failing
 * status goes to throwGetRepositorySyncStatusError, which reads the body once, maps the error code
 * to a typed exception and throws it. A successful body is handed as bytes to
 * deserializeGetRepositorySyncStatusOperationBody, which fills the builder's latestSync field
 * before the response is built.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetRepositorySyncStatusResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeRepositorySyncAttemptDocument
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

/**
 * [HttpDeserialize] implementation for [GetRepositorySyncStatusResponse]
 */
public class GetRepositorySyncStatusOperationDeserializer : HttpDeserialize<GetRepositorySyncStatusResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetRepositorySyncStatusResponse {
        val response = call.response
        // The error path returns Nothing, so a failing status never reaches the builder below.
        if (!response.status.isSuccess()) throwGetRepositorySyncStatusError(context, call)

        val builder = GetRepositorySyncStatusResponse.Builder()

        // A null body skips parsing, which leaves latestSync unset in the built response.
        response.body.readAll()?.let { load ->
            deserializeGetRepositorySyncStatusOperationBody(builder, load)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwGetRepositorySyncStatusError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload: ByteArray? = call.response.body.readAll()
    // The body bytes are already consumed here, so they are attached to a copied call; the typed
    // deserializers below get the payload through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the cause is kept and metadata is set from the
        // response alone, with no error details.
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Dispatch by error code. For example, code ValidationException builds its exception through
    // ValidationExceptionDeserializer, while any unlisted code yields a plain ProtonException with
    // the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    // Metadata is attached to typed and generic exceptions alike before throwing.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetRepositorySyncStatusOperationBody(builder: GetRepositorySyncStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val LATESTSYNC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("latestSync"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LATESTSYNC_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Null marks the end of the object. Unknown keys are skipped, so for
            // {"latestSync":{...},"extra":1} only latestSync is read.
            when (findNextFieldIndex()) {
                LATESTSYNC_DESCRIPTOR.index -> builder.latestSync = deserializeRepositorySyncAttemptDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
