/*
 * Turns the HTTP response of the get-environment-template call into a
 * GetEnvironmentTemplateResponse or a thrown exception. deserialize checks the status first; on
 * failure, control passes to throwGetEnvironmentTemplateError, which parses the error code and
 * picks an exception deserializer for that code. On success, the whole body is read into bytes and
 * handed to the body function. That function fills only the builder's environmentTemplate property
 * and skips every other JSON key.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetEnvironmentTemplateResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeEnvironmentTemplateDocument
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetEnvironmentTemplateOperationDeserializer : HttpDeserialize<GetEnvironmentTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetEnvironmentTemplateResponse {
        val response = call.response
        // throwGetEnvironmentTemplateError returns Nothing, so execution never continues past this
        // line on a non-success status.
        if (!response.status.isSuccess()) throwGetEnvironmentTemplateError(context, call)

        val builder = GetEnvironmentTemplateResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves the builder empty, but correctErrors and build still run on it.
        if (payload != null) {
            deserializeGetEnvironmentTemplateOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

private suspend fun throwGetEnvironmentTemplateError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once into bytes and attached to a copied response and call, so the
    // error-code deserializers and the metadata below all see the same bytes.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself cannot be parsed, a ProtonException wrapping the parse failure
    // is thrown, with response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // For example, the code "ValidationException" routes to ValidationExceptionDeserializer, while
    // an unlisted code yields a plain ProtonException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }

    // Response and parsed details are attached to whichever exception was chosen, including the
    // generic fallback.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeGetEnvironmentTemplateOperationBody(builder: GetEnvironmentTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The JSON key "environmentTemplate" is matched by this descriptor's index in the loop below.
    val ENVIRONMENTTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentTemplate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTTEMPLATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop; unknown
        // keys go to skipValue, so extra fields do not break parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                ENVIRONMENTTEMPLATE_DESCRIPTOR.index -> builder.environmentTemplate = deserializeEnvironmentTemplateDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
