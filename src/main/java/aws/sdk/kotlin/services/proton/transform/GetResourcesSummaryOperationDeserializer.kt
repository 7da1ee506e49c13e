/*
 * Turns the HTTP response of GetResourcesSummary into a response object or a thrown exception. The
 * class checks the status first. Errors go to the error function, which reads the body once and
 * picks an error deserializer by code. A successful JSON body is read into a builder by the body
 * function.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetResourcesSummaryResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeCountsSummaryDocument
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

internal class GetResourcesSummaryOperationDeserializer : HttpDeserialize<GetResourcesSummaryResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetResourcesSummaryResponse {
        // Any non-success status goes to the error path. That function returns Nothing, so the
        // builder below is never reached for errors.
        if (!call.response.status.isSuccess()) {
            throwGetResourcesSummaryError(context, call)
        }

        val builder = GetResourcesSummaryResponse.Builder()
        // If readAll yields null, the body parse is skipped and counts stays unset.
        call.response.body.readAll()?.let { deserializeGetResourcesSummaryOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}

internal suspend fun throwGetResourcesSummaryError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body was read once above; wrapping the response with that payload lets the per-code
    // deserializers read the same bytes again.
    val wrapped = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrapped)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as an error still surfaces as a ProtonException, with the
        // parse failure as its cause.
        val deserializationException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        deserializationException.setAseErrorMetadata(wrapped, null)
        throw deserializationException
    }

    // Only these four codes map to specific exceptions; any other code becomes a plain
    // ProtonException with the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    // Metadata is attached whichever branch built the exception.
    ex.setAseErrorMetadata(wrapped, errorDetails)
    throw ex
}

internal fun deserializeGetResourcesSummaryOperationBody(builder: GetResourcesSummaryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val countsDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("counts"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(countsDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // Fields are visited in body order. For {"counts":{...},"other":1}, counts is parsed
            // and other is skipped; a null index ends the loop.
            when (findNextFieldIndex()) {
                countsDescriptor.index -> builder.counts = deserializeCountsSummaryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
