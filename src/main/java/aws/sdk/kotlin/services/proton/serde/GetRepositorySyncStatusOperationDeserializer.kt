/*
 * Converts GetRepositorySyncStatus HTTP responses into a GetRepositorySyncStatusResponse or a
 * thrown exception. GetRepositorySyncStatusOperationDeserializer checks the status first. A
 * non-success status goes to throwGetRepositorySyncStatusError, which never returns. So the
 * builder is only reached for successful calls. There the JSON body, if any, is read by
 * deserializeGetRepositorySyncStatusOperationBody, which keeps only latestSync.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetRepositorySyncStatusResponse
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

internal class GetRepositorySyncStatusOperationDeserializer : HttpDeserializer.NonStreaming<GetRepositorySyncStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetRepositorySyncStatusResponse {
        val response = call.response
        // Error responses are routed away here, before any body parsing. This way the body reader
        // below only ever sees success payloads.
        if (!response.status.isSuccess()) { throwGetRepositorySyncStatusError(context, call, payload) }

        val builder = GetRepositorySyncStatusResponse.Builder()
        // A null payload leaves every field unset, but the builder is still built, so the result
        // can be a response with no latestSync.
        if (payload != null) { deserializeGetRepositorySyncStatusOperationBody(builder, payload) }

        // correctErrors runs after all fields are read and before build, so it works on the final
        // builder state.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetRepositorySyncStatusError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    val response = call.response
    val responseWithPayload = response.withPayload(payload)
    // The copy carries the payload that was already read. The typed deserializers and the metadata
    // can still see the body through it.
    val callWithPayload = call.copy(response = responseWithPayload)
    // If parsing fails, a ProtonException is thrown right away. It carries response metadata but
    // null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        exception.setAseErrorMetadata(callWithPayload.response, null)
        throw exception
    }

    // Dispatch is on the exact code string. A code of "ThrottlingException" selects
    // ThrottlingExceptionDeserializer. Any value not listed, such as a different spelling, becomes
    // a plain ProtonException with the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, callWithPayload, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, callWithPayload, payload)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata is attached to both typed and generic exceptions before the single throw.
    exception.setAseErrorMetadata(responseWithPayload, errorDetails)
    throw exception
}

internal fun deserializeGetRepositorySyncStatusOperationBody(builder: GetRepositorySyncStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val LATESTSYNC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("latestSync"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LATESTSYNC_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys until findNextFieldIndex returns null. latestSync is handed to
        // deserializeRepositorySyncAttemptDocument on the same deserializer. Every other key is
        // skipped.
        loop@while (true) {
            when (findNextFieldIndex()) {
                LATESTSYNC_DESCRIPTOR.index -> builder.latestSync = deserializeRepositorySyncAttemptDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
