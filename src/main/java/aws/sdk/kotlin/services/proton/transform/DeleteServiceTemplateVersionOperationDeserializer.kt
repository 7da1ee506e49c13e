/*
 * Turns the HTTP response of the Proton DeleteServiceTemplateVersion call into either a response
 * object or a thrown exception. The deserializer class checks the status first. A non-success
 * status goes to throwDeleteServiceTemplateVersionError, which never returns, so the body parser
 * only sees successful payloads. On success the body is read and passed to
 * deserializeDeleteServiceTemplateVersionOperationBody, which fills the builder before it is
 * built. The error path reads the body once and wraps it, so the code parser and the per-error
 * deserializers can all read the same bytes.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceTemplateVersionResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeServiceTemplateVersionDocument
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

public class DeleteServiceTemplateVersionOperationDeserializer : HttpDeserialize<DeleteServiceTemplateVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteServiceTemplateVersionResponse {
        // The error function returns Nothing, so on a failed status control always leaves by a
        // throw and never reaches the builder.
        if (!call.response.status.isSuccess()) {
            throwDeleteServiceTemplateVersionError(context, call)
        }

        val builder = DeleteServiceTemplateVersionResponse.Builder()
        // A null body skips parsing and leaves the builder's fields unset.
        call.response.body.readAll()?.let {
            deserializeDeleteServiceTemplateVersionOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDeleteServiceTemplateVersionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is consumed here. Later readers must use this payload or wrappedResponse,
    // not the original call's body.
    val payload = call.response.body.readAll()

    // Wrap the error response payload so that it can be reused to parse the body and inspect response metadata
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val deserializationException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        deserializationException.setAseErrorMetadata(wrappedResponse, null)
        throw deserializationException
    }

    // Any code not listed falls back to a plain ProtonException with the server's message, so
    // unmodelled errors still surface as a service exception.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * Walks the top-level JSON object and keeps only serviceTemplateVersion, so extra fields from the
 * service don't break parsing.
 */
internal fun deserializeDeleteServiceTemplateVersionOperationBody(builder: DeleteServiceTemplateVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    run {
        val SERVICETEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceTemplateVersion"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(SERVICETEMPLATEVERSION_DESCRIPTOR)
        }

        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // findNextFieldIndex returns null at the end of the object, which ends the loop.
                // skipValue consumes an unknown field's whole value, so the next lookup starts at
                // a field name.
                when (findNextFieldIndex()) {
                    SERVICETEMPLATEVERSION_DESCRIPTOR.index -> builder.serviceTemplateVersion = deserializeServiceTemplateVersionDocument(deserializer)
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
}
