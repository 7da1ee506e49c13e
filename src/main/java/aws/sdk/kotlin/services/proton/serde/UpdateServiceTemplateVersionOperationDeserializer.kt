/*
 * Turns the HTTP reply to an UpdateServiceTemplateVersion call into either a response object or a
 * thrown ProtonException. deserialize calls throwUpdateServiceTemplateVersionError on any
 * non-success status, and because that function returns Nothing, the body is read only on success.
 * On success, deserializeUpdateServiceTemplateVersionOperationBody fills the builder's
 * serviceTemplateVersion from the JSON object. Then correctErrors and build are called in that
 * order.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.UpdateServiceTemplateVersionResponse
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

class UpdateServiceTemplateVersionOperationDeserializer : HttpDeserializer.NonStreaming<UpdateServiceTemplateVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateServiceTemplateVersionResponse {
        val response = call.response
        // The status is checked before any body parsing, so an error body is never read as a
        // success response.
        if (!response.status.isSuccess()) throwUpdateServiceTemplateVersionError(context, call, payload)

        val builder = UpdateServiceTemplateVersionResponse.Builder()
        // With a null payload, the builder is built with serviceTemplateVersion never set.
        if (payload != null) {
            deserializeUpdateServiceTemplateVersionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws: the modeled exception named by the error code, or a plain ProtonException.
 */
internal fun throwUpdateServiceTemplateVersionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload was already read, so it is attached to a copied call for the per-code
    // deserializers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // An error body that cannot be parsed still surfaces as a ProtonException, with the parse
    // failure as its cause and no error details.
    val errorDetails = try {
        // The code and message are read from the original response headers and the payload bytes,
        // not from wrappedCall.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val deserializationException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        // This exception gets the response in its metadata but null error details, since none
        // could be parsed.
        setAseErrorMetadata(deserializationException, wrappedCall.response, null)
        throw deserializationException
    }

    // An unrecognized code falls back to a plain ProtonException carrying the parsed message.
    val parsedException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata is set on each exception from the when, whether a modeled one or the fallback,
    // before it is thrown.
    setAseErrorMetadata(parsedException, wrappedResponse, errorDetails)
    throw parsedException
}

/**
 * Only the "serviceTemplateVersion" key is read; other keys are skipped.
 */
internal fun deserializeUpdateServiceTemplateVersionOperationBody(builder: UpdateServiceTemplateVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // This descriptor is local to the function and created anew on each call, unlike the
    // file-level constant used by the service-template deserializer.
    val SERVICETEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceTemplateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICETEMPLATEVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null once the object has no more keys, which is the
            // normal way out of the loop.
            when (findNextFieldIndex()) {
                // The nested value is read with the same deserializer, continuing from its current
                // position in the payload.
                SERVICETEMPLATEVERSION_DESCRIPTOR.index -> builder.serviceTemplateVersion = deserializeServiceTemplateVersionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
