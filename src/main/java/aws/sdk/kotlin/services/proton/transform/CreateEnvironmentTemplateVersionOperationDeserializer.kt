/*
 * Turns a CreateEnvironmentTemplateVersion HTTP response into either a built response model or a
 * thrown exception. deserialize checks the status first. On failure, control passes to
 * throwCreateEnvironmentTemplateVersionError, which buffers the body, rebuilds the call around
 * those bytes and picks an exception deserializer by error code. On success, the body goes to
 * deserializeCreateEnvironmentTemplateVersionOperationBody, which fills the builder created in
 * deserialize before correctErrors and build run.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentTemplateVersionResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeEnvironmentTemplateVersionDocument
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Turns a CreateEnvironmentTemplateVersion HTTP response into its response model, or throws on an
 * error status.
 */
internal class CreateEnvironmentTemplateVersionOperationDeserializer : HttpDeserialize<CreateEnvironmentTemplateVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateEnvironmentTemplateVersionResponse {
        val response = call.response
        // The error helper returns Nothing, so the body is parsed only for success statuses.
        if (!response.status.isSuccess()) throwCreateEnvironmentTemplateVersionError(context, call)

        val builder = CreateEnvironmentTemplateVersionResponse.Builder()
        // A null body leaves every field unset; correctErrors still runs before build().
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeCreateEnvironmentTemplateVersionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwCreateEnvironmentTemplateVersionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here, and the wrapped response and call are built around these bytes,
    // so each per-code exception deserializer reads the same payload.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope cannot be parsed, a generic ProtonException is thrown with the parse
    // failure as its cause; it gets response metadata but null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Seven codes map to modeled exceptions; any other code, including an unrecognized one, falls
    // back to ProtonException with the parsed message.
    val ex = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, so modeled and fallback errors both
    // carry the wrapped response and parsed details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeCreateEnvironmentTemplateVersionOperationBody(builder: CreateEnvironmentTemplateVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built on every call; findNextFieldIndex returns this field's index when it
    // meets the environmentTemplateVersion key.
    val ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentTemplateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are read until findNextFieldIndex returns null at the end of the object. Unknown
        // keys are skipped, so extra response fields do not fail parsing. A repeated
        // environmentTemplateVersion key overwrites the builder value, leaving the last one.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR.index -> builder.environmentTemplateVersion = deserializeEnvironmentTemplateVersionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
