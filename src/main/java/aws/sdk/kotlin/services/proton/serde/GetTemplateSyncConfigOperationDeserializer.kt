/*
 * Turns the HTTP response of the get-template-sync-config call into either a
 * GetTemplateSyncConfigResponse or a thrown exception. deserialize checks the status first. On a
 * non-success status, throwGetTemplateSyncConfigError reads the error code, picks the matching
 * exception deserializer, attaches response metadata and throws. On success,
 * deserializeGetTemplateSyncConfigOperationBody fills a builder from the JSON body, and
 * correctErrors is called on the builder before build.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetTemplateSyncConfigResponse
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

class GetTemplateSyncConfigOperationDeserializer : HttpDeserializer.NonStreaming<GetTemplateSyncConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTemplateSyncConfigResponse {
        // throwGetTemplateSyncConfigError returns Nothing, so for a non-success status none of the
        // lines below run.
        if (!call.response.status.isSuccess()) throwGetTemplateSyncConfigError(context, call, payload)
        val builder = GetTemplateSyncConfigResponse.Builder()
        // With a null payload no field is set, but the builder still goes through correctErrors
        // and build.
        if (payload != null) deserializeGetTemplateSyncConfigOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetTemplateSyncConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are put back on the response, and a copy of the call carries that
    // response, so every exception deserializer below and the metadata step can read the same body
    // again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error code cannot be parsed, a generic ProtonException wrapping the cause is
        // thrown instead, with response metadata but no error details.
        val err = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // The parsed code picks the exception type; for example, "ValidationException" goes to
    // ValidationExceptionDeserializer, and any code not listed becomes a plain ProtonException
    // carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> ProtonException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, including the fallback, just before
    // it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetTemplateSyncConfigOperationBody(builder: GetTemplateSyncConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TEMPLATESYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("templateSyncConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TEMPLATESYNCCONFIG_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex gives the index of a field known to OBJ_DESCRIPTOR, or null when the
        // object ends. Keys not in the descriptor are passed over with skipValue rather than
        // failing the parse.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object is read from the same deserializer, which leaves it positioned
                // for the next key.
                TEMPLATESYNCCONFIG_DESCRIPTOR.index -> builder.templateSyncConfig = deserializeTemplateSyncConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
