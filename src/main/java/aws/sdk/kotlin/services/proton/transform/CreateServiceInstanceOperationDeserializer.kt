/*
 * Turns a CreateServiceInstance HTTP response into a thrown exception or a filled response
 * builder. throwCreateServiceInstanceError reads the error code and picks a matching error
 * deserializer. deserializeCreateServiceInstanceOperationBody reads a successful JSON body into
 * the builder's serviceInstance.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateServiceInstanceResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeServiceInstanceDocument
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Never returns, because every path ends in a throw. A null payload is passed unchanged to the
 * error parser and to each specific deserializer.
 */
internal fun throwCreateServiceInstanceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
        // The payload was read once by the caller, so it is rewrapped to let each error
        // deserializer read it again.
        val wrappedResponse = call.response.withPayload(payload)
        val wrappedCall = call.copy(response = wrappedResponse)

        // If the error body cannot be parsed, any exception becomes the cause of a generic
        // ProtonException, whose metadata is set with null error details.
        val errorDetails = try {
            RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
        } catch (ex: Exception) {
            val ex = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
            setAseErrorMetadata(ex, wrappedResponse, null)
            throw ex
        }

        // Codes are matched as exact strings. For example, "ConflictException" is read by its own
        // deserializer from the wrapped call, while an unlisted code yields a ProtonException with
        // only the parsed message.
        val ex = when (errorDetails.code) {
            "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            else -> ProtonException(errorDetails.message)
        }

        // Response and parsed-error metadata are attached to whichever exception was chosen.
        setAseErrorMetadata(ex, wrappedResponse, errorDetails)
        throw ex
    }
internal fun deserializeCreateServiceInstanceOperationBody(builder: CreateServiceInstanceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    
    val SERVICEINSTANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceInstance"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICEINSTANCE_DESCRIPTOR)
    }

    // Fields are taken in stream order. Only serviceInstance is kept, any other key is skipped,
    // and the loop ends when findNextFieldIndex returns null.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // The nested object is read through the same deserializer, so the cursor passes
                // the whole object before the next lookup.
                SERVICEINSTANCE_DESCRIPTOR.index -> builder.serviceInstance = deserializeServiceInstanceDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
