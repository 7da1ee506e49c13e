/*
 * Turns the HTTP response of the get-service-instance-sync-status call into a response object, or
 * into a thrown exception. The class checks the status first. A non-success status goes to the
 * error function, which never returns. A success reads the whole body and passes it to the body
 * function, which sets up to three struct fields on the builder before the builder is corrected
 * and built.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceInstanceSyncStatusResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeResourceSyncAttemptDocument
import aws.sdk.kotlin.services.proton.serde.deserializeRevisionDocument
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

class GetServiceInstanceSyncStatusOperationDeserializer : HttpDeserialize<GetServiceInstanceSyncStatusResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetServiceInstanceSyncStatusResponse {
        // The error function returns Nothing, so the code below runs only for a success status.
        if (!call.response.status.isSuccess()) {
            throwGetServiceInstanceSyncStatusError(context, call)
        }
        val builder = GetServiceInstanceSyncStatusResponse.Builder()
        val payload = call.response.body.readAll()
        // With no body, every builder field stays unset, and a response is still built.
        if (payload != null) {
            deserializeGetServiceInstanceSyncStatusOperationBody(builder, payload)
        }
        // Runs whether or not a body was parsed, and always before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwGetServiceInstanceSyncStatusError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is read once here. Wrapping the read bytes back into the response lets the
    // per-error deserializers and the metadata step read the payload again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error body itself cannot be parsed, the caller gets a ProtonException that keeps the
    // parse failure as its cause, with metadata set but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // The code is matched exactly. For example, "ThrottlingException" goes to its own deserializer
    // with the wrapped call, while any unlisted code becomes a plain ProtonException carrying only
    // the message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)

        else -> ProtonException(errorDetails.message)
    }

    // The metadata is attached to whichever exception was chosen above, including the generic
    // fallback.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetServiceInstanceSyncStatusOperationBody(builder: GetServiceInstanceSyncStatusResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // findNextFieldIndex answers with the index of the matching descriptor, and the when below
    // compares against those indexes.
    val DESIREDSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("desiredState"))
    val LATESTSUCCESSFULSYNC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("latestSuccessfulSync"))
    val LATESTSYNC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("latestSync"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESIREDSTATE_DESCRIPTOR)
        field(LATESTSUCCESSFULSYNC_DESCRIPTOR)
        field(LATESTSYNC_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object. If a key is
        // repeated, the later value overwrites the earlier one on the builder.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DESIREDSTATE_DESCRIPTOR.index -> builder.desiredState = deserializeRevisionDocument(deserializer)
                // latestSuccessfulSync and latestSync share the same resource-sync-attempt shape
                // and reader.
                LATESTSUCCESSFULSYNC_DESCRIPTOR.index -> builder.latestSuccessfulSync = deserializeResourceSyncAttemptDocument(deserializer)
                LATESTSYNC_DESCRIPTOR.index -> builder.latestSync = deserializeResourceSyncAttemptDocument(deserializer)
                null -> break@loop
                // unknown fields are ignored
                else -> skipValue()
            }
        }
    }
}
