/*
 * Turns the HTTP response of the CreateTemplateSyncConfig call into either a
 * CreateTemplateSyncConfigResponse or a thrown exception. The deserializer class checks the status
 * first: a non-success status sends the call and payload to the error helper, which reads the
 * error code from headers and body and throws a typed exception. Otherwise the body helper fills a
 * response builder from the JSON object.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateTemplateSyncConfigResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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
 * Never returns, since every path ends in a throw; that is why the return type is Nothing and
 * callers need no code after the call.
 */
private fun throwCreateTemplateSyncConfigError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The payload is attached to a copy of the response so that the error deserializers and the
    // error metadata see the body bytes together with the original status and headers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error shape itself cannot be parsed, a generic ProtonException wrapping the parse
    // failure is thrown, with metadata taken from the response but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val message = "Failed to parse response as 'awsJson1_0' error"
        throw ProtonException(message, ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Each known error code maps to its own exception deserializer; an unrecognised code falls
    // back to a generic ProtonException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata is set on the fallback exception as well as the typed ones, so callers can read
    // response details from any error thrown here.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal class CreateTemplateSyncConfigOperationDeserializer : HttpDeserializer.NonStreaming<CreateTemplateSyncConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateTemplateSyncConfigResponse {
        if (!call.response.status.isSuccess()) {
            throwCreateTemplateSyncConfigError(context, call, payload)
        }

        val builder = CreateTemplateSyncConfigResponse.Builder()
        // A null payload leaves the builder untouched rather than failing, so a success response
        // without a body still yields a response object.
        if (payload != null) {
            deserializeCreateTemplateSyncConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeCreateTemplateSyncConfigOperationBody(builder: CreateTemplateSyncConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on each call, and templateSyncConfig is the only field this object
    // reads.
    val TEMPLATESYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("templateSyncConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TEMPLATESYNCCONFIG_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A known key gives its descriptor index, null marks the end of the object, and any
            // other key is skipped, so extra fields in the JSON are ignored.
            when (findNextFieldIndex()) {
                TEMPLATESYNCCONFIG_DESCRIPTOR.index -> builder.templateSyncConfig = deserializeTemplateSyncConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
