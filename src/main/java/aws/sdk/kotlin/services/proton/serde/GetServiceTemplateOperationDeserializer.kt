/*
 * Turns the HTTP reply of GetServiceTemplate into either a GetServiceTemplateResponse or a thrown
 * exception. deserialize sends a non-success status to throwGetServiceTemplateError, which always
 * throws. Otherwise it fills a builder from the JSON body through
 * deserializeGetServiceTemplateOperationBody. The error function first parses the error code and
 * message, then maps the code to a matching exception deserializer, falling back to a generic
 * ProtonException.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceTemplateResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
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

/**
 * Deserializer for GetServiceTemplate operation
 */
public class GetServiceTemplateOperationDeserializer : HttpDeserializer.NonStreaming<GetServiceTemplateResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetServiceTemplateResponse {
        // Because throwGetServiceTemplateError returns Nothing, the code after this line runs only
        // for a success status.
        if (!call.response.status.isSuccess()) throwGetServiceTemplateError(context, call, payload)
        val builder = GetServiceTemplateResponse.Builder()
        // With a null payload no body is read and serviceTemplate stays unset, but correctErrors
        // and build still run.
        if (payload != null) {
            deserializeGetServiceTemplateOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetServiceTemplateError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Both vals are declared ahead and assigned exactly once: errorDetails inside the try and
    // mappedException from the when.
    val mappedException: ProtonException
    val errorDetails: ErrorDetails
    // The payload is wrapped back into the response, so the exception deserializers and the
    // metadata step can read the body again.
    val response = call.response.withPayload(payload)
    val callWithBody = call.copy(response = response)
    try {
        errorDetails = RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A header or body that cannot be parsed as an error ends here: the parse failure becomes
        // the cause, and the metadata gets the response but null details.
        val wrapperException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        wrapperException.setAseErrorMetadata(callWithBody.response, null)
        throw wrapperException
    }

    // For example, "ResourceNotFoundException" selects ResourceNotFoundExceptionDeserializer,
    // while any unlisted code produces a ProtonException built only from the parsed message.
    mappedException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, callWithBody, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, callWithBody, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, callWithBody, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, callWithBody, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, callWithBody, payload)
        else -> ProtonException(errorDetails.message)
    }

    // The metadata step receives the wrapped response and the parsed details, whichever exception
    // type was chosen.
    mappedException.setAseErrorMetadata(response, errorDetails)
    throw mappedException

}

internal fun deserializeGetServiceTemplateOperationBody(builder: GetServiceTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val SERVICETEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceTemplate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICETEMPLATE_DESCRIPTOR)
    }

    // Only the serviceTemplate key is decoded, as a nested document. Unknown keys are skipped, so
    // extra fields in the reply do not fail parsing, and a null index ends the loop at the end of
    // the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SERVICETEMPLATE_DESCRIPTOR.index -> builder.serviceTemplate = deserializeServiceTemplateDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
