/*
 * Turns the HTTP response of the get-template-sync-status call into either a
 * GetTemplateSyncStatusResponse or a thrown exception. It works the same way as the sync-config
 * deserializer: a non-success status goes to throwGetTemplateSyncStatusError, which maps the error
 * code to a typed exception and throws it. A success fills a builder from the desiredState,
 * latestSuccessfulSync and latestSync keys of the JSON body. correctErrors is called on the
 * builder before build.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetTemplateSyncStatusResponse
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

class GetTemplateSyncStatusOperationDeserializer : HttpDeserializer.NonStreaming<GetTemplateSyncStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTemplateSyncStatusResponse {
        // The error path returns Nothing, so body parsing happens only for successful statuses.
        if (!call.response.status.isSuccess()) throwGetTemplateSyncStatusError(context, call, payload)
        val builder = GetTemplateSyncStatusResponse.Builder()
        // A missing body leaves all three fields unset, which is the same result as a body with
        // none of the keys.
        if (payload != null) deserializeGetTemplateSyncStatusOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetTemplateSyncStatusError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached so that the exception deserializers, which take the wrapped call,
    // can read the body that was already consumed.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // copy metadata to the deserialization exception
        val deserializationException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(deserializationException, wrappedCall.response, null)
        throw deserializationException
    }

    // The order of the branches does not matter because each code string is distinct; an unknown
    // code falls through to a ProtonException built from the parsed message.
    val parsedException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    // copy metadata to the parsed service exception
    setAseErrorMetadata(parsedException, wrappedResponse, errorDetails)
    throw parsedException
}

/**
 * Reads the desired state and the latest and latest successful syncs; each is left unset when absent.
 */
internal fun deserializeGetTemplateSyncStatusOperationBody(builder: GetTemplateSyncStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DESIREDSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("desiredState"))
    val LATESTSUCCESSFULSYNC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("latestSuccessfulSync"))
    val LATESTSYNC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("latestSync"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESIREDSTATE_DESCRIPTOR)
        field(LATESTSUCCESSFULSYNC_DESCRIPTOR)
        field(LATESTSYNC_DESCRIPTOR)
    }
    // The loop runs until findNextFieldIndex returns null at the end of the object. If a key
    // appears twice, the later value overwrites the earlier one on the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DESIREDSTATE_DESCRIPTOR.index -> builder.desiredState = deserializeRevisionDocument(deserializer)
                // latestSuccessfulSync and latestSync share one nested reader because both hold
                // the same sync-attempt shape.
                LATESTSUCCESSFULSYNC_DESCRIPTOR.index -> builder.latestSuccessfulSync = deserializeResourceSyncAttemptDocument(deserializer)
                LATESTSYNC_DESCRIPTOR.index -> builder.latestSync = deserializeResourceSyncAttemptDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
