/*
 * Turns a GetServiceSyncConfig HTTP response into either a built response object or a thrown
 * exception. deserialize checks the status first, and a non-success status goes to
 * throwGetServiceSyncConfigError, which never returns. On success, the body is parsed into a
 * builder, which is corrected and then built. The error path reads the body once and re-attaches
 * those bytes to a copied call, so a specific exception deserializer can read them again.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceSyncConfigResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeServiceSyncConfigDocument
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

class GetServiceSyncConfigOperationDeserializer : HttpDeserialize<GetServiceSyncConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetServiceSyncConfigResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetServiceSyncConfigError(context, call)
        val builder = GetServiceSyncConfigResponse.Builder()
        // readAll returns a nullable value; when there is no body, no field is set, and
        // correctErrors still runs on the empty builder.
        response.body.readAll()?.let { deserializeGetServiceSyncConfigOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwGetServiceSyncConfigError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is consumed here, so the bytes are wrapped into a copy of the response and the
    // call. The modeled deserializers below get wrappedCall, whose body still holds the payload.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic ProtonException is thrown with the parse
        // failure as its cause, and its metadata comes from the response with no error details.
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // The error code picks a modeled exception; for example, "ValidationException" goes to
    // ValidationExceptionDeserializer. Any other code becomes a ProtonException carrying the
    // service's message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetServiceSyncConfigOperationBody(builder: GetServiceSyncConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVICESYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceSyncConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICESYNCCONFIG_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are read until findNextFieldIndex returns null at the end of the object, and
        // unrecognised keys are skipped so that extra response fields do not stop parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SERVICESYNCCONFIG_DESCRIPTOR.index -> builder.serviceSyncConfig = deserializeServiceSyncConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
