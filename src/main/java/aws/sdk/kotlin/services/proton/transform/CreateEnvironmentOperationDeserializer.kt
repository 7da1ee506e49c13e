/*
 * Turns the HTTP response of a Proton CreateEnvironment call into either a
 * CreateEnvironmentResponse or a thrown exception. deserialize checks the status first. On
 * failure, throwCreateEnvironmentError reads the body, decodes the REST-JSON error code and passes
 * the call to a deserializer for that code. On success, the body is parsed as JSON and only its
 * "environment" field is copied into the builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeEnvironmentDocument
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CreateEnvironmentOperationDeserializer : HttpDeserialize<CreateEnvironmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateEnvironmentResponse {
        val response = call.response

        // throwCreateEnvironmentError returns Nothing, so everything below runs only for success
        // statuses.
        if (!response.status.isSuccess()) {
            throwCreateEnvironmentError(context, call)
        }

        val builder = CreateEnvironmentResponse.Builder()

        val payload = response.body.readAll()
        // A missing body leaves the builder empty, but correctErrors and build still run.
        if (payload != null) {
            deserializeCreateEnvironmentOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

internal fun deserializeCreateEnvironmentOperationBody(builder: CreateEnvironmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The index that SdkObjectDescriptor gives this field is the value findNextFieldIndex returns
    // when the "environment" key is read.
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which ends the loop. Keys with
        // no descriptor are passed over with skipValue, so extra fields in the response don't
        // break parsing.
        loop@ while(true) {
            when (findNextFieldIndex()) {
                ENVIRONMENT_DESCRIPTOR.index -> builder.environment = deserializeEnvironmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal suspend fun throwCreateEnvironmentError(context: ExecutionContext, call: HttpCall): Nothing  {
    // Reading the body consumes it. The bytes are put back with withPayload and the call is
    // copied, so each per-code deserializer can read the body again.
    val body = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(body)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, body)
    } catch (ex: Exception) {
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // For example, the code "ThrottlingException" goes to ThrottlingExceptionDeserializer. An
    // unlisted code falls back to a plain ProtonException carrying the parsed message.
    val ex = when(errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    // The response metadata and parsed error details are attached to whichever exception was
    // chosen before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
