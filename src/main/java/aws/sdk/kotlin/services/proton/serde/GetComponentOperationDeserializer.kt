/*
 * Maps the HTTP response of a GetComponent call to a GetComponentResponse, or throws a service
 * exception. A successful status leads to the body parser, which reads only the component object
 * into the builder. A failed status leads to throwGetComponentError, which always throws. That
 * function parses the error code, builds the matching typed exception from the same payload, and
 * attaches response metadata first.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetComponentResponse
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

class GetComponentOperationDeserializer : HttpDeserializer.NonStreaming<GetComponentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetComponentResponse {
        val response = call.response
        // Because the error function's type is Nothing, execution cannot continue past this branch
        // on failure.
        if (!response.status.isSuccess()) {
            throwGetComponentError(context,call, payload)
        }
        val builder = GetComponentResponse.Builder()
        // With no payload, builder.component stays unset, but the builder is still corrected and
        // built.
        if (payload != null) {
            deserializeGetComponentOperationBody(builder, payload)
        }
        
        
        // Every successful response, with or without a body, goes through this step before
        // build().
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetComponentError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The error deserializers read the body from the call's response, so the already-read bytes
    // are put back on a copied call instead of reusing the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A parse failure here is reported as a ProtonException carrying the original cause, with null
    // error details in its metadata.
    val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            val e = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
            setAseErrorMetadata(e, wrappedCall.response, null)
            throw e
        }

    // Map the modeled error code to its exception type; unknown codes fall back to the generic service exception
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }
    // The response and parsed error details are attached whether the code matched a typed
    // exception or fell back to ProtonException.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetComponentOperationBody(builder: GetComponentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The component value is a nested JSON object and is handed to deserializeComponentDocument.
    val COMPONENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("component"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMPONENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop stops only when findNextFieldIndex returns null. Unrecognised keys are skipped,
        // so {"component":{...},"extra":[1]} fills component and ignores extra.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                COMPONENT_DESCRIPTOR.index -> builder.component = deserializeComponentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
