/*
 * Turns ListServiceTemplates HTTP responses into either a response object or a thrown exception.
 * deserialize checks the status first. An error status goes to throwListServiceTemplatesError,
 * which reads the error code from the payload and throws the matching exception. A success passes
 * the payload to deserializeListServiceTemplatesOperationBody, which fills the builder's nextToken
 * and templates, reading each template summary with deserializeServiceTemplateSummaryDocument on
 * the same deserializer.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListServiceTemplatesResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Turns a ListServiceTemplates HTTP response into one page of service template summaries, or throws
 * on an error status.
 */
internal class ListServiceTemplatesOperationDeserializer : HttpDeserializer.NonStreaming<ListServiceTemplatesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServiceTemplatesResponse {
        // The error function returns Nothing, so a failed status never reaches the builder.
        if (!call.response.status.isSuccess()) throwListServiceTemplatesError(context, call, payload)
        val builder = ListServiceTemplatesResponse.Builder()
        // A null payload skips parsing; the builder then holds no nextToken and only what
        // correctErrors supplies.
        if (payload != null) {
            deserializeListServiceTemplatesOperationBody(builder, payload)
        }
        // A page without templates gets an empty list, not a failed build.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns normally: every path ends in a throw. ThrottlingException, AccessDeniedException,
 * InternalServerException and ValidationException each go to their own deserializer, and any other
 * code, or none, becomes a ProtonException carrying the error message.
 */
internal fun throwListServiceTemplatesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The payload was already read, so it is put back into a copy of the call; each exception
    // deserializer then reads the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparsable error body becomes a ProtonException whose cause is the parse failure;
        // metadata is set with null details, since no code was read.
        val e = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }
    
    val errorCode = errorDetails.code

    // Each branch attaches the response and error details as metadata before throwing, so callers
    // see them on any exception type.
    when {
        errorCode == "ThrottlingException" -> {
            val exception = ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            exception.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw exception
        }
        errorCode == "AccessDeniedException" -> {
            val exception = AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            exception.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw exception
        }
        errorCode == "InternalServerException" -> {
            val exception = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            exception.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw exception
        }
        errorCode == "ValidationException" -> {
            val exception = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            exception.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw exception
        }
        else -> {
            // An unknown code, or none at all, still yields an exception with the service's
            // message.
            val ex = ProtonException(errorDetails.message)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
    }
}

/**
 * Fills the builder from a successful body; only nextToken and templates are read, and every other
 * key is skipped.
 */
internal fun deserializeListServiceTemplatesOperationBody(builder: ListServiceTemplatesResponse.Builder, payload: ByteArray) {

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val TEMPLATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("templates"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(TEMPLATES_DESCRIPTOR)
    }

    // The JsonDeserializer reads the payload in one pass; the template list below reuses it for
    // each element.
    val deserializer = JsonDeserializer(payload)

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                TEMPLATES_DESCRIPTOR.index -> builder.templates = deserializer.deserializeList(TEMPLATES_DESCRIPTOR) {
                    // buildList gathers the summaries in the order they appear, so [a, b] gives a
                    // list of a then b.
                    buildList {
                        while (hasNextElement()) {
                            // A null entry fails the whole response: [{...}, null] throws here
                            // instead of being dropped.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'templates'.")
                            val el0 = deserializeServiceTemplateSummaryDocument(deserializer)
                            add(el0)
                        }
                    }
                }
                // findNextFieldIndex returns null at the end of the object, which ends the loop;
                // an unrecognised key goes to skipValue, so its value is consumed.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
