/*
 * Turns the HTTP response of a get-environment-template-version call into a response object, or
 * into a thrown ProtonException. `deserialize` checks the status first. A failing status goes to
 * `throwGetEnvironmentTemplateVersionError`, which maps the error code to a specific exception
 * type and throws it. On success, the body bytes go to
 * `deserializeGetEnvironmentTemplateVersionOperationBody`, which fills the builder's
 * `environmentTemplateVersion` before `correctErrors` and `build` run.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetEnvironmentTemplateVersionResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeEnvironmentTemplateVersionDocument
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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

class GetEnvironmentTemplateVersionOperationDeserializer : HttpDeserialize<GetEnvironmentTemplateVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetEnvironmentTemplateVersionResponse {
        val response = call.response
        // The error function returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwGetEnvironmentTemplateVersionError(context, call)

        val builder = GetEnvironmentTemplateVersionResponse.Builder()

        val payload = response.body.readAll()
        // With no body, the builder stays empty, but `correctErrors` and `build` still run.
        if (payload != null) {
            deserializeGetEnvironmentTemplateVersionOperationBody(builder, payload)
        }

        // Runs after body parsing, so it sees every field the payload set.
        builder.correctErrors()

        return builder.build()
    }
}

internal suspend fun throwGetEnvironmentTemplateVersionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once, and the bytes are attached to a copied response, so each error
    // deserializer below reads them from `wrappedCall`.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall: HttpCall = call.copy(response = wrappedResponse)
    // If the error envelope cannot be parsed, a generic ProtonException is thrown with the parse
    // failure as its cause and null error details in its metadata.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseException: ProtonException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(baseException, wrappedResponse, null)
        throw baseException
    }
    // A code not listed here falls back to a plain ProtonException that carries only the service's
    // message.
    val ex: ProtonException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    // Metadata is attached to both specific and fallback exceptions before the throw.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetEnvironmentTemplateVersionOperationBody(
    builder: GetEnvironmentTemplateVersionResponse.Builder,
    payload: ByteArray
) {
    // The descriptors are local, so they are rebuilt on every call.
    val deserializer = JsonDeserializer(payload)
    val ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentTemplateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // `findNextFieldIndex` yields null at the end of the object, and unknown keys are skipped,
        // so extra fields in the response do not fail parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object is read from the same deserializer, which consumes it in place
                // before the loop looks for the next field.
                ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR.index -> builder.environmentTemplateVersion = deserializeEnvironmentTemplateVersionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
