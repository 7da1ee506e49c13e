/*
 * Turns the HTTP response of the create-service-sync-config call into a response object, or into a
 * thrown exception when the status is not a success. On failure, throwCreateServiceSyncConfigError
 * reads the body once and parses the error code and message from it. It then passes a copy of the
 * call that carries those bytes to the deserializer chosen by the code, and it attaches error
 * metadata before throwing. On success, the JSON body is scanned and only its serviceSyncConfig
 * member is kept before the builder is corrected and built.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateServiceSyncConfigResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeServiceSyncConfigDocument
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

internal class CreateServiceSyncConfigOperationDeserializer : HttpDeserialize<CreateServiceSyncConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateServiceSyncConfigResponse {
        val response = call.response
        // The error function reads the body itself and always throws.
        if (!response.status.isSuccess()) throwCreateServiceSyncConfigError(context, call)
        val builder = CreateServiceSyncConfigResponse.Builder()
        // When readAll yields null, parsing is skipped and the builder stays empty apart from what
        // correctErrors sets.
        response.body.readAll()?.let { deserializeCreateServiceSyncConfigOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

private suspend fun throwCreateServiceSyncConfigError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here and wrapped into a copied call, so every exception deserializer
    // below reads these same bytes.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(exception, wrappedResponse, null)
        throw exception
    }

    // A code not listed falls back to a generic ProtonException that carries only the parsed
    // message.
    val exception = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    // Metadata is attached here for mapped and fallback exceptions alike, so each thrown error
    // carries the response and error details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

private fun deserializeCreateServiceSyncConfigOperationBody(builder: CreateServiceSyncConfigResponse.Builder, payload: ByteArray) {
        val deserializer = JsonDeserializer(payload)
        val SERVICESYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceSyncConfig"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(SERVICESYNCCONFIG_DESCRIPTOR)
        }

        // Members other than serviceSyncConfig are skipped, so extra fields in the response do not
        // break parsing, and a repeated serviceSyncConfig leaves the last value in the builder.
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@ while (true) {
                when (findNextFieldIndex()) {
                    SERVICESYNCCONFIG_DESCRIPTOR.index -> builder.serviceSyncConfig = deserializeServiceSyncConfigDocument(deserializer)
                    // findNextFieldIndex returns null once the object is exhausted, which is the
                    // only exit from this loop.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
