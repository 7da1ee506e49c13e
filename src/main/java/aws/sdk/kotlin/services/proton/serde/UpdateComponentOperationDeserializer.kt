/*
 * Turns the HTTP response of an UpdateComponent call into either an UpdateComponentResponse or a
 * thrown exception. A success status sends the JSON body through
 * deserializeUpdateComponentOperationBody into a response builder, which is then built. Any other
 * status goes to throwUpdateComponentError, which reads the error code and hands the call to the
 * deserializer for that code. The field and object descriptors at the end tell the JSON reader
 * which key to look for.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.UpdateComponentResponse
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

internal class UpdateComponentOperationDeserializer : HttpDeserializer.NonStreaming<UpdateComponentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateComponentResponse {
        val response = call.response
        // throwUpdateComponentError returns Nothing, so on a non-success status the builder code
        // below is never reached.
        if (!response.status.isSuccess()) {
            throwUpdateComponentError(context, call, payload)
        }

        val builder = UpdateComponentResponse.Builder()
        // With no payload the component stays unset, but a response is still built.
        if (payload != null) {
            deserializeUpdateComponentOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

    internal fun throwUpdateComponentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
        // The per-code deserializers and the error metadata get a copy of the call whose response
        // carries the payload bytes.
        val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)
        val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            val e = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
            e.setAseErrorMetadata(wrappedCall.response, null)
            throw e
        }
        // The parsed code picks the exception type; any unlisted code, or a missing one, falls to
        // a generic ProtonException that carries the parsed message.
        val ex = when (errorDetails.code) {
            "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
"ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
"AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
"InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
"ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
"ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
"ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            else -> ProtonException(errorDetails.message)
        }
        // Metadata is attached after the branch is chosen, so every thrown exception gets the
        // wrapped response and the error details.
        ex.setAseErrorMetadata(wrappedResponse, errorDetails)
        throw ex
    }
internal fun deserializeUpdateComponentOperationBody(builder: UpdateComponentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads field indices until findNextFieldIndex returns null at the end of the object. Only
        // "component" is kept; any other key is skipped, so extra fields in the body do no harm.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                COMPONENT_DESCRIPTOR.index -> builder.component = deserializeComponentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
}
/**
 * Matches the JSON key "component" as a struct value; its index is what the read loop compares
 * against.
 */
private val COMPONENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("component"))
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(COMPONENT_DESCRIPTOR)
}
