/*
 * Turns the HTTP result of a delete-template-sync-config call into either a
 * DeleteTemplateSyncConfigResponse or a thrown exception. On a success status, the JSON body is
 * read and its templateSyncConfig field is parsed into a builder, which is then corrected and
 * built. On any other status, throwDeleteTemplateSyncConfigError parses the error code from the
 * body and hands the call to the matching exception deserializer. It then attaches error metadata
 * and throws.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteTemplateSyncConfigResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.serde.deserializeTemplateSyncConfigDocument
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

class DeleteTemplateSyncConfigOperationDeserializer : HttpDeserialize<DeleteTemplateSyncConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteTemplateSyncConfigResponse {
        val response = call.response
        // The error path returns Nothing, so on a non-success status it always throws and the
        // builder below is never reached.
        if (!response.status.isSuccess()) throwDeleteTemplateSyncConfigError(context, call)

        val builder = DeleteTemplateSyncConfigResponse.Builder()
        val payload = response.body.readAll()
        // When there is no body, the builder keeps its unset fields and still goes through
        // correctErrors and build.
        if (payload != null) {
            deserializeDeleteTemplateSyncConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwDeleteTemplateSyncConfigError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read once here. withPayload then wraps those bytes in a new response, and
    // payloadCall carries it so each exception deserializer can read the body again.
    val responseBody = call.response.body.readAll()
    val deserializer = RestJsonErrorDeserializer
    val wrappedResponse = call.response.withPayload(responseBody)
    val payloadCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        deserializer.deserialize(call.response.headers, responseBody)
    } catch (ex: Exception) {
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // The parsed code picks the deserializer; for example, "ConflictException" goes to
    // ConflictExceptionDeserializer. Any code not listed becomes a plain ProtonException carrying
    // the parsed message.
    val ex = when (errorDetails.code) {
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, payloadCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, payloadCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, payloadCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, payloadCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, payloadCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, payloadCall)
        else -> ProtonException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
internal fun deserializeDeleteTemplateSyncConfigOperationBody(builder: DeleteTemplateSyncConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    run {
        val TEMPLATESYNCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("templateSyncConfig"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(TEMPLATESYNCCONFIG_DESCRIPTOR)
        }

        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                // findNextFieldIndex returns null once the object ends. Fields other than
                // templateSyncConfig are skipped, so extra keys in the body don't cause a failure.
                when (findNextFieldIndex()) {
                    TEMPLATESYNCCONFIG_DESCRIPTOR.index -> builder.templateSyncConfig = deserializeTemplateSyncConfigDocument(deserializer)
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
}
