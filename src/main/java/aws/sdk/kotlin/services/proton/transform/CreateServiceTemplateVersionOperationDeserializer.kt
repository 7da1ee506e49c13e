/*
 * Turns the HTTP response of the Proton CreateServiceTemplateVersion call into a response object,
 * or into a thrown exception when the status is not a success. The deserializer class checks the
 * status first and hands failures to the throwing helper, which picks an exception deserializer by
 * error code. Successful bodies go to the builder extension, which reads the JSON and fills the
 * builder before it is built.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateServiceTemplateVersionResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeServiceTemplateVersionDocument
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

class CreateServiceTemplateVersionOperationDeserializer : HttpDeserialize<CreateServiceTemplateVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateServiceTemplateVersionResponse {
        val response = call.response
        // The error helper returns Nothing, so a failed status never reaches the builder code
        // below.
        if (!response.status.isSuccess()) {
            throwCreateServiceTemplateVersionError(context, call)
        }

        val builder = CreateServiceTemplateVersionResponse.Builder()
        // When readAll yields null the body step is skipped and the builder keeps its defaults.
        response.body.readAll()?.let { builder.deserializeCreateServiceTemplateVersionOperationBody(it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwCreateServiceTemplateVersionError(context: ExecutionContext, call: HttpCall) : Nothing {
    // The body is read once here and attached to a copy of the call, so each exception
    // deserializer below is handed these same bytes.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception){
        val e = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        // Parse failures are still thrown as a ProtonException that carries the response metadata,
        // with null error details.
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }

    // Seven known codes map to their own deserializers; any other code, including an absent one,
    // becomes a plain ProtonException with the parsed message.
    val baseException = when(errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata from the response and the parsed error details is attached in every branch before
    // the throw.
    baseException.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw baseException
}

internal fun CreateServiceTemplateVersionResponse.Builder.deserializeCreateServiceTemplateVersionOperationBody(payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only the serviceTemplateVersion field is described; the descriptors are rebuilt on each
    // call.
    val SERVICETEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceTemplateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICETEMPLATEVERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index marks the end of the object, and fields with any other index are
            // skipped, so extra keys in the payload do not stop parsing.
            when(findNextFieldIndex()) {
                SERVICETEMPLATEVERSION_DESCRIPTOR.index -> serviceTemplateVersion = deserializeServiceTemplateVersionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
