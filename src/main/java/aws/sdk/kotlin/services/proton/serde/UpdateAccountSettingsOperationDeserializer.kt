/*
 * Reads an UpdateAccountSettings HTTP response. On success it passes the JSON body's
 * accountSettings object through deserializeAccountSettingsDocument into the response builder. On
 * an error status, throwUpdateAccountSettingsError parses the error body, maps its code to an
 * exception, attaches metadata and throws.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.UpdateAccountSettingsResponse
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

/**
 * Turns a UpdateAccountSettings HTTP response into a UpdateAccountSettingsResponse, or throws on an error status.
 */
internal class UpdateAccountSettingsOperationDeserializer : HttpDeserializer.NonStreaming<UpdateAccountSettingsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateAccountSettingsResponse {
        // Because the throw helper returns Nothing, the code below runs only for success statuses.
        if (!call.response.status.isSuccess()) throwUpdateAccountSettingsError(context, call, payload)
        val builder = UpdateAccountSettingsResponse.Builder()
        // A null payload leaves accountSettings unset instead of failing.
        if (payload != null) {
            deserializeUpdateAccountSettingsOperationBody(builder, payload)
        }
        // correctErrors runs whether or not a body was parsed, then build produces the response.
        return builder.correctErrors()
            .build()
    }
}

/**
 * This function always throws, either the parse failure or the exception chosen from the error
 * code.
 */
internal fun throwUpdateAccountSettingsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The copied call carries the payload-backed response, so each exception reader can read the
    // body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body that fails to parse yields a ProtonException with the cause attached and null error
    // details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val deserializationException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(deserializationException, wrappedCall.response, null)
        throw deserializationException
    }

    // This list has no ResourceNotFoundException branch, so that code falls to the generic
    // ProtonException.
    val parsedException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata from the response and the parsed details is set before the throw.
    setAseErrorMetadata(parsedException, wrappedResponse, errorDetails)
    throw parsedException
}

/**
 * Only the "accountSettings" key is read. Other keys are skipped.
 */
internal fun deserializeUpdateAccountSettingsOperationBody(builder: UpdateAccountSettingsResponse.Builder, payload: ByteArray) {
    // Parses the raw bytes from their start; the body is read as one JSON object.
    val deserializer = JsonDeserializer(payload)
    val ACCOUNTSETTINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("accountSettings"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCOUNTSETTINGS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader shares this deserializer and consumes the whole
                // accountSettings object before the loop reads the next key.
                ACCOUNTSETTINGS_DESCRIPTOR.index -> builder.accountSettings = deserializeAccountSettingsDocument(deserializer)
                // Ending on null means the whole top-level object has been consumed, with unlisted
                // keys sent to skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
