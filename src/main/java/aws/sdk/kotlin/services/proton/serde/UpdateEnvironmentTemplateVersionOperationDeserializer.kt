/*
 * Turns the HTTP response for an environment template version update into a response object, or
 * into a thrown exception. `deserialize` checks the status first, and the error function never
 * returns, so the builder is reached only for success codes. On success the JSON body, when
 * present, is read field by field into the builder, and `correctErrors` runs before `build`. On
 * failure the error code and message are parsed from the headers and payload, a known code is sent
 * to its own exception deserializer, and response metadata is attached before the throw.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentTemplateVersionResponse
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
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class UpdateEnvironmentTemplateVersionOperationDeserializer : HttpDeserializer.NonStreaming<UpdateEnvironmentTemplateVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload:ByteArray?):UpdateEnvironmentTemplateVersionResponse {
        if (!call.response.status.isSuccess()) {
            // The return type is Nothing, so a non-success status never falls through to building
            // a response.
            throwUpdateEnvironmentTemplateVersionError(context, call, payload)
        }

        val builder = UpdateEnvironmentTemplateVersionResponse.Builder()

        // A null payload skips body parsing, but the builder still goes through `correctErrors`
        // and `build`.
        if (payload != null ) {
            deserializeUpdateEnvironmentTemplateVersionOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateEnvironmentTemplateVersionError(context: ExecutionContext, call: HttpCall, payload:ByteArray?):Nothing {

    // The payload bytes are attached to a copy of the response, so the per-code deserializers and
    // the metadata read the same body that was parsed here.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the code and message cannot be parsed, a generic ProtonException is thrown with the parse
    // failure as its cause and null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The parsed code picks the exception type. For example, "ConflictException" goes to
    // ConflictExceptionDeserializer, while an unlisted or null code falls to a plain
    // ProtonException carrying the parsed message.
    val ex = when(errorDetails.code){
            "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> ProtonException(errorDetails.message)
    }

    // Metadata is set after the branch is chosen, so every exception, including the fallback,
    // carries the response and the parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeUpdateEnvironmentTemplateVersionOperationBody(builder: UpdateEnvironmentTemplateVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentTemplateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR)
    }

    // The loop reads keys until `findNextFieldIndex` returns null at the end of the object. Only
    // `environmentTemplateVersion` is kept, and every other key is skipped rather than failing the
    // parse.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                ENVIRONMENTTEMPLATEVERSION_DESCRIPTOR.index -> builder.environmentTemplateVersion = deserializeEnvironmentTemplateVersionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
