/*
 * Turns the HTTP response of the DeleteComponent call into a DeleteComponentResponse or a thrown
 * exception. On a non-success status, the class hands the call to the error helper. That helper
 * wraps the payload into a copied response, parses the error code and throws the matching typed
 * exception with metadata attached. On success, the body helper reads one component object from
 * the JSON into the builder and skips any other keys.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteComponentResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

private fun throwDeleteComponentError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The copied call carries the payload and is what the typed error deserializers receive, while
    // the original call is left unchanged.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A parse failure here throws a generic ProtonException whose cause is the parse error and
    // whose metadata has no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val message = "Failed to parse response as 'awsJson1_0' error"
        throw ProtonException(message, ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Unlike the CreateTemplateSyncConfig list, this one includes ResourceNotFoundException and
    // has no service quota entry; any code not listed yields a ProtonException with the parsed
    // message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal class DeleteComponentOperationDeserializer : HttpDeserializer.NonStreaming<DeleteComponentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteComponentResponse {
        // Any non-success status leaves through the throwing helper, so the builder code below
        // runs only for success responses.
        if (!call.response.status.isSuccess()) {
            throwDeleteComponentError(context, call, payload)
        }

        val builder = DeleteComponentResponse.Builder()
        // With no payload, the response is built from an empty builder.
        if (payload != null) {
            deserializeDeleteComponentOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

private fun deserializeDeleteComponentOperationBody(builder: DeleteComponentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COMPONENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("component"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Unknown keys are passed over with skipValue, and the loop ends when
            // findNextFieldIndex returns null at the end of the object.
            when (findNextFieldIndex()) {
                COMPONENT_DESCRIPTOR.index -> builder.component = deserializeComponentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
