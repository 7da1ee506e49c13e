/*
 * Handles the HTTP response of CancelComponentDeployment. On a success status, the "component"
 * object in the JSON body is read into a response builder, and correctErrors and build() produce
 * the result. On any other status, throwCancelComponentDeploymentError reads the error code, picks
 * the matching exception deserializer, attaches error metadata and throws. An unlisted code
 * becomes a plain ProtonException carrying the reported message. An error body that cannot be
 * parsed becomes a ProtonException that wraps the parse failure.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CancelComponentDeploymentResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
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
 * Turns a CancelComponentDeployment HTTP response into the component whose deployment was
 * cancelled, or throws on an error status.
 */
internal class CancelComponentDeploymentOperationDeserializer : HttpDeserializer.NonStreaming<CancelComponentDeploymentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CancelComponentDeploymentResponse {
        // The error function returns Nothing, so after an error status control never reaches the
        // success path below.
        if (!call.response.status.isSuccess()) throwCancelComponentDeploymentError(context, call, payload)
        val builder = CancelComponentDeploymentResponse.Builder()
        if (payload != null) {
            deserializeCancelComponentDeploymentOperationBody(builder, payload)
        }
        // correctErrors runs for a null payload too, so the builder's own placeholders deal with a
        // missing body.
        return builder.correctErrors()
            .build()
    }
}

internal fun throwCancelComponentDeploymentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rewrapped with the payload bytes. The wrapped call goes to each exception
    // deserializer and to the metadata step.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val deserializationException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(deserializationException, wrappedCall.response, null)
        throw deserializationException
    }

    // Dispatch uses the exact code string. A code of "ThrottlingException" goes to
    // ThrottlingExceptionDeserializer, and any code not listed falls to the else branch.
    val parsedException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is attached before throwing, for
    // listed and unlisted codes alike.
    setAseErrorMetadata(parsedException, wrappedResponse, errorDetails)
    throw parsedException
}

internal fun deserializeCancelComponentDeploymentOperationBody(builder: CancelComponentDeploymentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COMPONENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("component"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The component object is read by deserializeComponentDocument on the same
                // deserializer, continuing from this key's value.
                COMPONENT_DESCRIPTOR.index -> builder.component = deserializeComponentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
