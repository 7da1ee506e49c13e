/*
 * Turns the HTTP response of a Proton DeleteServiceTemplate call into a
 * DeleteServiceTemplateResponse or a thrown exception. The deserializer checks the status first. A
 * non-success status goes to throwDeleteServiceTemplateError, which returns Nothing and always
 * throws. A successful body is read once and handed to
 * deserializeDeleteServiceTemplateOperationBody, which fills the builder before build() runs.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceTemplateResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeServiceTemplateDocument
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

internal class DeleteServiceTemplateOperationDeserializer : HttpDeserialize<DeleteServiceTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteServiceTemplateResponse {
        val response = call.response

        // Because the error path returns Nothing, no builder is created for a failed status.
        if (!response.status.isSuccess()) throwDeleteServiceTemplateError(context, call)

        return DeleteServiceTemplateResponse.Builder().apply {
            // deserialize response body
            response.body.readAll()?.let { deserializeDeleteServiceTemplateOperationBody(this, it) }

            // Runs after the body is applied, so it sees whatever fields the payload set.
            correctErrors()
        }.build()
    }
}

internal suspend fun throwDeleteServiceTemplateError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read in full here, so the copied call below carries these bytes for the per-code
    // deserializers to parse again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as an error still yields a ProtonException, with the parse
        // failure as cause and no error details in its metadata.
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Codes must match exactly. An unlisted code, for example "ServiceQuotaExceededException",
    // gives null and falls through to a generic ProtonException built from the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> null
    }

    // Metadata from the response and the parsed details is attached to whichever exception is
    // thrown, specific or generic.
    throw (exception ?: ProtonException(errorDetails.message)).also {
        it.setAseErrorMetadata(wrappedResponse, errorDetails)
    }
}

internal fun deserializeDeleteServiceTemplateOperationBody(builder: DeleteServiceTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVICETEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceTemplate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICETEMPLATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object; any key
        // other than serviceTemplate is skipped, so extra fields in the payload don't cause a
        // failure.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SERVICETEMPLATE_DESCRIPTOR.index -> builder.serviceTemplate = deserializeServiceTemplateDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return
}
