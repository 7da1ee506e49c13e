/*
 * Turns the HTTP reply to an UpdateServiceTemplate call into either a response object or a thrown
 * ProtonException. deserialize checks the status first and, on any non-success status, hands off
 * to throwUpdateServiceTemplateError, which returns Nothing. As a result, the body is parsed into
 * a builder only on success. The error path picks a per-code exception deserializer, and the
 * success path fills serviceTemplate through the file-level SERVICETEMPLATE_DESCRIPTOR.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.UpdateServiceTemplateResponse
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

class UpdateServiceTemplateOperationDeserializer : HttpDeserializer.NonStreaming<UpdateServiceTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateServiceTemplateResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwUpdateServiceTemplateError(context, call, payload)

        val builder = UpdateServiceTemplateResponse.Builder()
        // A null payload skips parsing, so serviceTemplate stays unset when correctErrors and
        // build run.
        if (payload != null) {
            deserializeUpdateServiceTemplateOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateServiceTemplateError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // attempt to deserialize error shapes modeled using "@error" trait
    val wrappedResponse = call.response.withPayload(payload)
    // The per-code deserializers get a copy of the call whose response carries the already-read
    // payload.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }
    // Matching is on the exact code string: "ConflictException" builds that modeled exception from
    // wrappedCall, while any other code falls back to a bare ProtonException carrying only the
    // parsed message.
    val ex: ProtonException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }
    // The wrapped response and parsed details are attached to whichever exception was picked,
    // including the fallback.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateServiceTemplateOperationBody(builder: UpdateServiceTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICETEMPLATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Null means the object has no more keys and ends the loop; unknown keys are skipped
            // so that extra fields do not fail parsing.
            when (findNextFieldIndex()) {
                SERVICETEMPLATE_DESCRIPTOR.index -> builder.serviceTemplate = deserializeServiceTemplateDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

private val SERVICETEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceTemplate"))
