/*
 * Turns the HTTP response of the create-service-template call into either a
 * CreateServiceTemplateResponse or a thrown exception. deserialize checks the status first. On
 * failure it hands the call to throwCreateServiceTemplateError, which never returns. On success it
 * reads the whole body and passes it to deserializeCreateServiceTemplateOperationBody, which fills
 * the builder's serviceTemplate from the JSON object. The error path reads the body once and
 * carries those bytes on a copied call, so every error deserializer works from the same payload.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateServiceTemplateResponse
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

class CreateServiceTemplateOperationDeserializer : HttpDeserialize<CreateServiceTemplateResponse> {
    override suspend fun deserialize(
        context: ExecutionContext,
        call: HttpCall
    ): CreateServiceTemplateResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // The return type is Nothing, so control never falls through to the success path
            // below.
            throwCreateServiceTemplateError(context, call)
        }

        val builder = CreateServiceTemplateResponse.Builder()
        // A null body leaves the builder empty, and it is still built and returned.
        response.body.readAll()?.let { deserializeCreateServiceTemplateOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwCreateServiceTemplateError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once into payload; wrappedResponse and wrappedCall carry those bytes for
    // the exception deserializers and the metadata step below.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error code and message can't be parsed, a generic ProtonException is thrown with
        // the parse failure as its cause and null error details.
        val e = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // A known code picks a dedicated deserializer; for example, "ThrottlingException" is built by
    // ThrottlingExceptionDeserializer, while an unknown code becomes a plain ProtonException
    // carrying only the parsed message.
    val exception = when (errorDetails.code) {
            "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
            "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
            else -> ProtonException(errorDetails.message)
    }
    // Metadata is attached only after the exception is chosen, and it uses the parsed
    // errorDetails, unlike the parse-failure path.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw(exception)
}

internal fun deserializeCreateServiceTemplateOperationBody(builder: CreateServiceTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call, and only one field, serviceTemplate, is
    // recognised.
    val SERVICETEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceTemplate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICETEMPLATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object; unknown
        // keys are skipped, and a repeated serviceTemplate key lets the later value win.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SERVICETEMPLATE_DESCRIPTOR.index -> builder.serviceTemplate = deserializeServiceTemplateDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

}
