/*
 * Maps the HTTP response of the GetEnvironmentTemplate operation to a
 * GetEnvironmentTemplateResponse, or throws. The steps run in this order: a status check, error
 * dispatch on failure, and otherwise body parsing into a builder, then correctErrors, then build.
 * Only the "environmentTemplate" member of the JSON body is read, through
 * deserializeEnvironmentTemplateDocument.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetEnvironmentTemplateResponse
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

class GetEnvironmentTemplateOperationDeserializer : HttpDeserializer.NonStreaming<GetEnvironmentTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetEnvironmentTemplateResponse {
        // Any non-success status, for example 404, ends here with an exception, because the helper
        // never returns.
        if (!call.response.status.isSuccess()) throwGetEnvironmentTemplateError(context, call, payload)

        val builder = GetEnvironmentTemplateResponse.Builder()
        if (payload != null) {
            deserializeGetEnvironmentTemplateOperationBody(builder, payload)
        }
        // correctErrors runs on both paths, with or without a body, just before build.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Declared to return Nothing, because every branch ends in a throw, including the branch for a
 * parse failure.
 */
internal fun throwGetEnvironmentTemplateError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedCall = call.copy(
        response = call.response.withPayload(payload)
    )
    val errorDetails = try {
        // The headers as well as the payload go to the error parser, and its result supplies the
        // code and message used below.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch(ex: Exception) {
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
            .apply { setAseErrorMetadata(wrappedCall.response, null) }
    }

    // Each listed code gets a new deserializer instance that builds its exception from
    // wrappedCall. The match is exact, so a code such as "accessdenied" becomes a plain
    // ProtonException.
    val ex = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)

"InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)

"ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)

"ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)

"ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)

        else -> ProtonException(errorDetails.message)
    }

    ex.setAseErrorMetadata(wrappedCall.response, errorDetails)
    throw ex
}

internal fun deserializeGetEnvironmentTemplateOperationBody(builder: GetEnvironmentTemplateResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The member is read as a nested struct, and findNextFieldIndex reports this descriptor's
    // index when the "environmentTemplate" key is met.
    val ENVIRONMENTTEMPLATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("environmentTemplate"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENVIRONMENTTEMPLATE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENVIRONMENTTEMPLATE_DESCRIPTOR.index -> builder.environmentTemplate = deserializeEnvironmentTemplateDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
