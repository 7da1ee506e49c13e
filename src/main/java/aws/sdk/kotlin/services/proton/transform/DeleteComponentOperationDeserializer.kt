/*
 * Turns the HTTP response of a delete-component call into a DeleteComponentResponse or a thrown
 * exception. The deserialize method checks the status first; on failure it hands the call to
 * throwDeleteComponentError, which never returns. On success it reads the body, fills a builder
 * through deserializeDeleteComponentOperationBody, and builds the result. The error path reads the
 * body once and carries those bytes on a copied call, so the per-code exception deserializers get
 * the payload.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteComponentResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeComponentDocument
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

class DeleteComponentOperationDeserializer : HttpDeserialize<DeleteComponentResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteComponentResponse {
        val response = call.response
        // throwDeleteComponentError returns Nothing, so for a non-success status none of the lines
        // below run.
        if (!response.status.isSuccess()) throwDeleteComponentError(context, call)

        val builder = DeleteComponentResponse.Builder()
        val payload = response.body.readAll()
        // With no body the builder is left empty and still goes through correctErrors and build.
        if (payload != null) {
            deserializeDeleteComponentOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDeleteComponentError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the already-read payload, which the matched exception deserializers
    // below receive instead of the original call.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // The code is matched exactly: "ConflictException" goes to ConflictExceptionDeserializer,
    // while any unlisted code gives a ProtonException holding the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }

    // Metadata is attached on both the matched and the fallback path before throwing.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDeleteComponentOperationBody(builder: DeleteComponentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex gives null at the end of the object, which ends the loop; unknown
        // keys are skipped, so {"component":{...},"x":1} sets component and ignores x.
        loop@while (true) {
            when (findNextFieldIndex()) {
                COMPONENT_DESCRIPTOR.index -> builder.component = deserializeComponentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

/**
 * Marked Struct because its value is a nested object, which deserializeComponentDocument reads
 * from the same deserializer.
 */
private val COMPONENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("component"))
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(COMPONENT_DESCRIPTOR)
}
