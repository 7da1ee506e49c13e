/*
 * Turns the HTTP reply of GetServiceSyncConfig into either a GetServiceSyncConfigResponse or a
 * thrown exception. deserialize checks the status first. A non-success reply goes to
 * throwGetServiceSyncConfigError, which never returns. A success reply has its JSON body read into
 * a response builder by deserializeGetServiceSyncConfigOperationBody. On the error path the parsed
 * error code selects a matching exception deserializer, and a generic ProtonException is used when
 * the code is not listed.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceSyncConfigResponse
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

/**
 * Deserializer for GetServiceSyncConfig operation
 */
public class GetServiceSyncConfigOperationDeserializer : HttpDeserializer.NonStreaming<GetServiceSyncConfigResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetServiceSyncConfigResponse {
        // throwGetServiceSyncConfigError returns Nothing, so a non-success status never reaches
        // the builder below.
        if (!call.response.status.isSuccess()) throwGetServiceSyncConfigError(context, call, payload)
        val builder = GetServiceSyncConfigResponse.Builder()
        // A null payload leaves the builder untouched, so serviceSyncConfig stays unset.
        if (payload != null) {
            deserializeGetServiceSyncConfigOperationBody(builder, payload)
        }
        // correctErrors runs on every success path, with or without a body, before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwGetServiceSyncConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response and the call are rebuilt around the already-read payload bytes, so the
    // exception deserializers and the metadata step below receive the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error headers or body cannot be parsed, the parse failure becomes the cause of a
        // generic ProtonException, which gets the response but no error details as metadata.
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // For example, the code "ValidationException" selects ValidationExceptionDeserializer, while
    // an unlisted code such as "OtherError" yields a plain ProtonException carrying only the
    // parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }
    // The wrapped response and the parsed details are attached to whichever exception was chosen
    // before it is thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetServiceSyncConfigOperationBody(builder: GetServiceSyncConfigResponse.Builder, payload: ByteArray) {
    val deserializer = aws.smithy.kotlin.runtime.serde.json.JsonDeserializer(payload)
    val SERVICESYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("serviceSyncConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICESYNCCONFIG_DESCRIPTOR)
    }
    // Reads the top-level object key by key: serviceSyncConfig is decoded as a nested document,
    // any other key is passed over with skipValue, and a null index marks the end of the object
    // and stops the loop.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SERVICESYNCCONFIG_DESCRIPTOR.index -> builder.serviceSyncConfig = deserializeServiceSyncConfigDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
