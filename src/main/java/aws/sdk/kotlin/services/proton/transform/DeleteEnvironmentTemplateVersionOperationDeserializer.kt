/*
 * Turns the HTTP response of a delete-environment-template-version call into a
 * DeleteEnvironmentTemplateVersionResponse, or into a thrown exception. deserialize checks the
 * status first and hands any non-success call to throwDeleteEnvironmentTemplateVersionError.
 * Otherwise it reads the whole body and passes it to
 * deserializeDeleteEnvironmentTemplateVersionOperationBody, which fills a builder using the two
 * descriptors at the end of the file.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentTemplateVersionResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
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

class DeleteEnvironmentTemplateVersionOperationDeserializer : HttpDeserialize<DeleteEnvironmentTemplateVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteEnvironmentTemplateVersionResponse {
        val response = call.response
        // throwDeleteEnvironmentTemplateVersionError returns Nothing, so on a non-success status
        // execution never reaches the builder below.
        if (!response.status.isSuccess()) throwDeleteEnvironmentTemplateVersionError(context, call)

        val builder = DeleteEnvironmentTemplateVersionResponse.Builder()
            
        val payload = response.body.readAll()
        // With no body, the builder is built with no environmentTemplateVersion set.
        if (payload != null) {
            deserializeDeleteEnvironmentTemplateVersionOperationBody(builder, payload)
        }
                builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDeleteEnvironmentTemplateVersionError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    // The body has already been read into payload, so the copied call carries a response rebuilt
    // around those bytes, letting each error deserializer below read the same payload.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A failure to parse the error document still surfaces as a ProtonException, with response
        // metadata but no error details.
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also { it.setAseErrorMetadata(wrappedResponse, null) }
    }

    // The error code picks one of six specific deserializers; any other code falls to a generic
    // ProtonException that carries only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> {
            ProtonException(errorDetails.message)
        }
    }
    // Metadata is attached after construction, so every branch carries the response and the parsed
    // error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteEnvironmentTemplateVersionOperationBody(builder: DeleteEnvironmentTemplateVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null. For a body
        // {"environmentTemplateVersion":{...},"x":1}, the first key fills the builder, "x" is
        // skipped, and then the loop ends, so unknown keys do not fail parsing.
        loop@while(true) {
            when (findNextFieldIndex()) {
                ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR.index -> builder.environmentTemplateVersion = deserializeEnvironmentTemplateVersionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Maps the JSON key environmentTemplateVersion to a struct field; the loop above matches against
 * the index this field gets when OBJ_DESCRIPTOR registers it.
 */
private val ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentTemplateVersion"))

private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR)
}
