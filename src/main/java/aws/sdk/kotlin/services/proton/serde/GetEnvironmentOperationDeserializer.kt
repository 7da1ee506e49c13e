/*
 * Turns the HTTP response of the GetEnvironment operation into either a GetEnvironmentResponse or
 * a thrown exception. deserialize checks the status first. On failure, throwGetEnvironmentError
 * reads the error code and picks a matching exception deserializer. On success,
 * deserializeGetEnvironmentOperationBody fills a builder, which is then built. The body reader
 * keeps only the "environment" member.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetEnvironmentResponse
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

class GetEnvironmentOperationDeserializer : HttpDeserializer.NonStreaming<GetEnvironmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetEnvironmentResponse {
        // The error helper returns Nothing, so the lines below run only for success statuses.
        if (!call.response.status.isSuccess()) throwGetEnvironmentError(context, call, payload)

        val builder = GetEnvironmentResponse.Builder()
        // With no payload the builder keeps its defaults and is still built rather than failing.
        if (payload != null) {
            deserializeGetEnvironmentOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetEnvironmentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the response so that the exception deserializers and
    // setAseErrorMetadata, which all receive wrappedCall, can read the body.
    val wrappedCall = call.copy(
        response = call.response.withPayload(payload)
    )
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        // An error body that cannot be parsed still throws, with the parse failure as the cause
        // and no error details in the metadata.
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
            .apply { setAseErrorMetadata(wrappedCall.response, null) }
    }

    // For code "ThrottlingException" a ThrottlingExceptionDeserializer builds the exception, while
    // an unlisted code falls back to ProtonException with the parsed message.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)

"InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)

"ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

"ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)

"ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> ProtonException(errorDetails.message)
    }

    // Metadata is attached after the exception is chosen, so specific and fallback exceptions
    // alike carry it.
    ex.setAseErrorMetadata(wrappedCall.response, errorDetails)
    throw ex
}

internal fun deserializeGetEnvironmentOperationBody(builder: GetEnvironmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields null at the end of the object, which ends the loop. Keys
            // without a descriptor are skipped, such as "extra" in {"environment":{},"extra":1}.
            when (findNextFieldIndex()) {
                ENVIRONMENT_DESCRIPTOR.index -> builder.environment = deserializeEnvironmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
