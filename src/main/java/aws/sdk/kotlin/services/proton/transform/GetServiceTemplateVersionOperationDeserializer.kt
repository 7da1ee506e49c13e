/*
 * Turns the HTTP reply of the GetServiceTemplateVersion call into a
 * GetServiceTemplateVersionResponse, or throws an exception. deserialize checks the status first.
 * A failed status goes to throwGetServiceTemplateVersionError, which reads the body, pulls out an
 * error code, and hands a rewrapped call to the matching per-error deserializer. A successful body
 * is read whole and walked field by field by deserializeGetServiceTemplateVersionOperationBody,
 * which fills the builder before build.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceTemplateVersionResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeServiceTemplateVersionDocument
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

internal class GetServiceTemplateVersionOperationDeserializer : HttpDeserialize<GetServiceTemplateVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetServiceTemplateVersionResponse {
        val response = call.response
        // A failed status never reaches the builder, because the error function returns Nothing
        // and so always throws.
        if (!response.status.isSuccess()) {
            throwGetServiceTemplateVersionError(context, call)
        }
        val builder = GetServiceTemplateVersionResponse.Builder()
        // If readAll yields null, no parsing happens and the builder stays empty before
        // correctErrors and build.
        response.body.readAll()?.let { deserializeGetServiceTemplateVersionOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Every path ends in a throw: either a parse failure or the decoded service error.
 */
internal suspend fun throwGetServiceTemplateVersionError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // the body has been consumed, so the error deserializers get a response carrying the read payload
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself cannot be parsed, the cause is wrapped in a ProtonException, and
    // the metadata gets null details because no code is known.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Any code not listed here, including a missing one, falls to a plain ProtonException carrying
    // only the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    // The metadata is attached to both the typed exceptions and the fallback one.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Reads one JSON object and keeps only the serviceTemplateVersion member, which is decoded as a
 * nested structure.
 */
internal fun deserializeGetServiceTemplateVersionOperationBody(builder: GetServiceTemplateVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVICETEMPLATEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceTemplateVersion"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICETEMPLATEVERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the object's end. Any other member
        // is skipped with skipValue, so extra fields in the reply do not fail parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                SERVICETEMPLATEVERSION_DESCRIPTOR.index -> builder.serviceTemplateVersion = deserializeServiceTemplateVersionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
