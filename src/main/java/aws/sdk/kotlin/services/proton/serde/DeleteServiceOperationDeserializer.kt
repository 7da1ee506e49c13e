/*
 * Turns the HTTP result of a DeleteService call into either a DeleteServiceResponse or a thrown
 * exception. The deserializer class checks the status first. Non-success responses go to
 * throwDeleteServiceError, which reads the error code from the payload and picks a matching
 * exception deserializer. Success responses go through deserializeDeleteServiceOperationBody,
 * which fills a builder from the JSON body; the builder is then corrected and built.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteServiceResponse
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

internal class DeleteServiceOperationDeserializer : HttpDeserializer.NonStreaming<DeleteServiceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteServiceResponse {
        // throwDeleteServiceError returns Nothing, so the code below runs only for success
        // statuses.
        if (!call.response.status.isSuccess()) throwDeleteServiceError(context, call, payload)
        val builder = DeleteServiceResponse.Builder()
        // A null payload skips body parsing, leaving the builder's fields unset before
        // correctErrors and build.
        payload?.also { deserializeDeleteServiceOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteServiceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body bytes were already read into payload, so the response is rebuilt around them; this
    // lets the per-error deserializers and the metadata step read the body again.
    val wrappedResponse = call.response.withPayload(payload)

    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error shape itself cannot be parsed, a generic ProtonException wrapping the parse
    // failure is thrown, with response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // The error code selects the exception type; an unlisted code, for example "UnknownCode",
    // falls to a plain ProtonException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }
    // Metadata is attached after the exception is chosen, so every branch of the when gets it.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteServiceOperationBody(builder: DeleteServiceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("service"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICE_DESCRIPTOR)
    }
    // Fields are read in whatever order they appear: "service" is parsed as a nested struct, any
    // other key is skipped, and a null index marks the end of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SERVICE_DESCRIPTOR.index -> builder.service = deserializeServiceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
