/*
 * Turns the HTTP response of the GetEnvironment call into either a GetEnvironmentResponse or a
 * thrown exception. The deserializer class checks the status first. A failing status goes to
 * throwGetEnvironmentError, which never returns. A success body is parsed by
 * deserializeGetEnvironmentOperationBody into a builder, which is then corrected and built. Error
 * responses are read once and matched by their error code to a specific exception deserializer.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetEnvironmentResponse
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

class GetEnvironmentOperationDeserializer : HttpDeserialize<GetEnvironmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetEnvironmentResponse {
        val response = call.response
        // throwGetEnvironmentError returns Nothing, so a non-success status always ends here with
        // an exception and the body is never parsed as a success.
        if (!response.status.isSuccess()) throwGetEnvironmentError(context, call)

        val builder = GetEnvironmentResponse.Builder()
        // readAll may give null; then no field is set, and the empty builder still goes on to
        // correctErrors and build.
        response.body.readAll()?.let { deserializeGetEnvironmentOperationBody(builder, it) }

        // Must run before build so that the built response reflects whatever the builder adjusts.
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwGetEnvironmentError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once into memory, and the copied call carries a response wrapped around
    // those bytes, so the matched error deserializer and the metadata both see the same payload.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // A payload that cannot be parsed into error details becomes a generic ProtonException. It
    // keeps the parse failure as its cause and gets metadata from the response, with no error
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // The error code picks one of five specific deserializers; any other code falls through to a
    // plain ProtonException carrying the service's message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    // Metadata is attached both to matched exceptions and to the fallback, before the throw.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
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
            // Fields are read until findNextFieldIndex returns null at the end of the object. Only
            // environment is kept, and the value of any other field is skipped, so extra fields in
            // the response are ignored.
            when (findNextFieldIndex()) {
                ENVIRONMENT_DESCRIPTOR.index -> builder.environment = deserializeEnvironmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
