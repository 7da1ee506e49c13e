/*
 * Turns the HTTP response of the GetServiceInstance call into a GetServiceInstanceResponse or a
 * thrown exception. deserialize checks the status first. Any non-success status goes to
 * throwGetServiceInstanceError, which returns Nothing and so always throws. On success the whole
 * body is read, and deserializeGetServiceInstanceOperationBody fills a builder from those bytes.
 * The error path buffers the body once and attaches that payload to both the response and the
 * call, so the exception deserializers and the error metadata can read it.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceInstanceResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeServiceInstanceDocument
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

class GetServiceInstanceOperationDeserializer : HttpDeserialize<GetServiceInstanceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetServiceInstanceResponse {
        // throwGetServiceInstanceError never returns, so the builder code below runs only for
        // success statuses.
        if (!call.response.status.isSuccess()) throwGetServiceInstanceError(context, call)

        val builder = GetServiceInstanceResponse.Builder()
        // A null body skips parsing and leaves serviceInstance unset; correctErrors and build
        // still run.
        call.response.body.readAll()?.let { deserializeGetServiceInstanceOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwGetServiceInstanceError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    // readAll consumes the body stream, so later readers must use these copies that carry the
    // buffered payload.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val parseException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        parseException.setAseErrorMetadata(wrappedResponse, null)
        throw parseException
    }

    // Each known error code maps to its modeled exception type; any other code becomes a generic
    // ProtonException carrying the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }

    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetServiceInstanceOperationBody(builder: GetServiceInstanceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SERVICEINSTANCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("serviceInstance"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICEINSTANCE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object; a repeated
        // serviceInstance field overwrites the earlier value.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SERVICEINSTANCE_DESCRIPTOR.index -> builder.serviceInstance = deserializeServiceInstanceDocument(deserializer)
                null -> break@loop
                // unknown fields are ignored
                else -> skipValue()
            }
        }
    }
}
