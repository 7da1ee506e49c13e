/*
 * Reads the response to a service instance update into a response object, or throws the matching
 * exception. `deserialize` sends any non-success status to the error function, which always
 * throws. Otherwise it fills the builder from the JSON body, if there is one, and then applies
 * `correctErrors` before `build`. The error function parses a code and message, builds a typed
 * exception for six known codes or a generic one for the rest, and sets metadata on it from the
 * response.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.UpdateServiceInstanceResponse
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

class UpdateServiceInstanceOperationDeserializer : HttpDeserializer.NonStreaming<UpdateServiceInstanceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload:ByteArray?):UpdateServiceInstanceResponse {
        if (!call.response.status.isSuccess()) {
            throwUpdateServiceInstanceError(context, call, payload)
        }

        val builder = UpdateServiceInstanceResponse.Builder()

        if (payload != null ) {
            deserializeUpdateServiceInstanceOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. A parse failure raises a ProtonException that wraps the cause, and any other
 * failure raises the exception chosen by error code.
 */
internal fun throwUpdateServiceInstanceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // A copy of the call with the payload attached is what the per-code deserializers and the
    // metadata read from.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Only the headers and raw payload are used to find the error code and message.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // An explicit ProtonException type holds every branch, so the specific deserializers must
    // return subtypes of it. A code such as "ValidationException" selects
    // ValidationExceptionDeserializer, and anything unlisted becomes a ProtonException with the
    // parsed message.
    val err: ProtonException = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata is attached on the same path for every code, using the wrapped response and the
    // parsed details.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeUpdateServiceInstanceOperationBody(builder: UpdateServiceInstanceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVICEINSTANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceInstance"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICEINSTANCE_DESCRIPTOR)
    }
    // Fields are read until `findNextFieldIndex` returns null. `serviceInstance` is parsed as a
    // nested document, and unknown keys are skipped so that extra fields do not stop the parse.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SERVICEINSTANCE_DESCRIPTOR.index -> builder.serviceInstance = deserializeServiceInstanceDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
