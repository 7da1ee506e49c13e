/*
 * Turns the HTTP response of the sync blocker summary call into a response object or a thrown
 * exception. deserialize checks the status first and hands failures to
 * throwGetServiceSyncBlockerSummaryError, which never returns. On success, the body parser fills a
 * builder field by field, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceSyncBlockerSummaryResponse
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
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class GetServiceSyncBlockerSummaryOperationDeserializer : HttpDeserializer.NonStreaming<GetServiceSyncBlockerSummaryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetServiceSyncBlockerSummaryResponse {
        if (!call.response.status.isSuccess()) throwGetServiceSyncBlockerSummaryError(context, call, payload)
        val builder = GetServiceSyncBlockerSummaryResponse.Builder()
        if (payload != null)
            deserializeGetServiceSyncBlockerSummaryOperationBody(builder, payload)
        // correctErrors runs whether or not a body was parsed, so a null payload still reaches
        // build with an untouched builder.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetServiceSyncBlockerSummaryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The call is rebuilt around the captured payload, so each error deserializer below receives a
    // response that carries the same payload bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The parsed error code selects a typed exception: for example, "ValidationException" goes to
    // ValidationExceptionDeserializer. Any unrecognised code falls back to a plain ProtonException
    // that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetServiceSyncBlockerSummaryOperationBody(
    builder: GetServiceSyncBlockerSummaryResponse.Builder,
    payload: ByteArray
) {
    val deserializer = JsonDeserializer(payload)
    val SERVICESYNCBLOCKERSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceSyncBlockerSummary"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICESYNCBLOCKERSUMMARY_DESCRIPTOR)
    }

    val iterator = deserializer.deserializeStruct(OBJ_DESCRIPTOR) { this }
    // Reads fields until findNextFieldIndex returns null. Only serviceSyncBlockerSummary is stored
    // on the builder, and any other field's value is skipped, so unknown keys do not stop parsing.
    loop@ while (true) {
        when (iterator.findNextFieldIndex()) {
            SERVICESYNCBLOCKERSUMMARY_DESCRIPTOR.index -> builder.serviceSyncBlockerSummary = deserializeServiceSyncBlockerSummaryDocument(deserializer)

            null -> break@loop
            else -> iterator.skipValue()
        }
    }
}
