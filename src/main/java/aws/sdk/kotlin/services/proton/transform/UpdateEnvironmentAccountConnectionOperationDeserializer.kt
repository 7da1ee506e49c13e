/*
 * Turns the HTTP response of the UpdateEnvironmentAccountConnection call into a response object or
 * a thrown exception. The deserialize method checks the status first: a non-success status goes to
 * the error function, whose Nothing return type means it never returns, so the body is parsed as a
 * success document only on success. The error function reads the body once and wraps it into a
 * copied call, so that the chosen error deserializer can read it again. The body function walks
 * the JSON object and fills the builder's environmentAccountConnection field.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentAccountConnectionResponse
import aws.sdk.kotlin.services.proton.serde.deserializeEnvironmentAccountConnectionDocument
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

public class UpdateEnvironmentAccountConnectionOperationDeserializer : HttpDeserialize<UpdateEnvironmentAccountConnectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateEnvironmentAccountConnectionResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwUpdateEnvironmentAccountConnectionError(context, call)
        }

        val builder = UpdateEnvironmentAccountConnectionResponse.Builder()
        // If readAll yields null, parsing is skipped and the builder is built without any field
        // set from the body.
        response.body.readAll()?.let { deserializeUpdateEnvironmentAccountConnectionOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwUpdateEnvironmentAccountConnectionError(context: ExecutionContext, call: HttpCall) : Nothing {
    // Reading the body consumes it, so the bytes are wrapped into a new response and call that
    // later deserializers read instead of the original.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error code cannot be parsed, a generic ProtonException is thrown with the parse
    // failure as its cause and no error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // The parsed code picks the deserializer; for example "ConflictException" builds the conflict
    // error from wrappedCall, while any unlisted code yields a plain ProtonException with the
    // parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" ->
            ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" ->
            AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" ->
            InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" ->
            ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" ->
            ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" ->
            ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata is set on every branch's exception, whether specific or generic.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeUpdateEnvironmentAccountConnectionOperationBody(builder: UpdateEnvironmentAccountConnectionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentAccountConnection"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are read until findNextFieldIndex returns null at the end of the object; unknown
        // keys are skipped, so extra fields do not fail parsing.
        loop@while(true) {
            when(findNextFieldIndex()) {
                ENVIRONMENTACCOUNTCONNECTION_DESCRIPTOR.index -> builder.environmentAccountConnection = deserializeEnvironmentAccountConnectionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
