/*
 * Turns the HTTP response of an environment template version update into a typed response, or into
 * a thrown exception. deserialize checks the status first. A non-success status goes to
 * throwUpdateEnvironmentTemplateVersionError, which returns Nothing, so body parsing runs only on
 * success. The error path reads the body once and wraps the response around those bytes, so the
 * per-code exception deserializers can read it again. The success path feeds the raw bytes to a
 * JSON struct walk that fills the builder's one field.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentTemplateVersionResponse
import aws.sdk.kotlin.services.proton.serde.deserializeEnvironmentTemplateVersionDocument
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

class UpdateEnvironmentTemplateVersionOperationDeserializer : HttpDeserialize<UpdateEnvironmentTemplateVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateEnvironmentTemplateVersionResponse {
        val response = call.response
        // Any non-success status ends here by throwing, because the called function returns
        // Nothing.
        if (!response.status.isSuccess()) {
            throwUpdateEnvironmentTemplateVersionError(context, call)
        }

        val builder = UpdateEnvironmentTemplateVersionResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the builder stays empty, but correctErrors and build below still run.
        if (payload != null) {
            deserializeUpdateEnvironmentTemplateVersionOperationBody(builder, payload)
        }

        return builder.apply {
            correctErrors()
        }.build()
    }
}

internal suspend fun throwUpdateEnvironmentTemplateVersionError(context: ExecutionContext, call: HttpCall): Nothing  {
    val payload = call.response.body.readAll()
    // readAll consumes the body stream, so later readers get this copy of the response holding the
    // bytes already read.
    val wrappedResponse = call.response.withPayload(payload)
    // If the error body itself cannot be parsed, a ProtonException holding the parse cause is
    // thrown, with metadata set from the wrapped response and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val deserializationException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        deserializationException.setAseErrorMetadata(wrappedResponse, null)
        throw deserializationException
    }

    val wrappedCall = call.copy(response = wrappedResponse)

    // Maps the error code to a modeled exception. For example, code "ConflictException" goes to
    // ConflictExceptionDeserializer, while an unlisted code gives a plain ProtonException carrying
    // the server's message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata is attached after the exception is built, in every branch including the fallback.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateEnvironmentTemplateVersionOperationBody(builder: UpdateEnvironmentTemplateVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentTemplateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR)
    }

    // Reads fields until findNextFieldIndex returns null, and skips unknown keys so that extra
    // JSON members don't stop parsing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR.index -> builder.environmentTemplateVersion = deserializeEnvironmentTemplateVersionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
