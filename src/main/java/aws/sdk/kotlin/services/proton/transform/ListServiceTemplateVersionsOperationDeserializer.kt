/*
 * Reads the HTTP response of ListServiceTemplateVersions into a
 * ListServiceTemplateVersionsResponse, or throws an exception when the status is not a success.
 * The deserializer class checks the status first and hands failures to
 * throwListServiceTemplateVersionsError, which never returns. On success it reads the whole body
 * and passes the bytes to deserializeListServiceTemplateVersionsOperationBody, which fills the
 * builder. The error path reads the body once, then builds a copied call carrying those bytes,
 * which it hands to the per-code exception deserializers.
 */
package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.ListServiceTemplateVersionsResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.ServiceTemplateVersionSummary
import aws.sdk.kotlin.services.proton.serde.deserializeServiceTemplateVersionSummaryDocument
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListServiceTemplateVersionsOperationDeserializer : HttpDeserialize<ListServiceTemplateVersionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListServiceTemplateVersionsResponse {
        if (!call.response.status.isSuccess()) {
            // The failure path ends here, because the throw function returns Nothing, so no
            // response is built for a non-success status.
            throwListServiceTemplateVersionsError(context, call)
        }

        val builder = ListServiceTemplateVersionsResponse.Builder()
        val payload = call.response.body.readAll()
        // With no body the builder keeps no fields set, and correctErrors is still called before
        // build.
        if (payload != null) {
            deserializeListServiceTemplateVersionsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal suspend fun throwListServiceTemplateVersionsError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body has already been read into payload, so later deserializers get a copied call whose
    // response carries those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a ProtonException with the parse failure as its
        // cause is thrown, and its metadata is set from the response with no error details.
        throw ProtonException(message = "Failed to parse response as 'awsJson1_0' error", cause = ex).also { setAseErrorMetadata(it, wrappedResponse, null) }
    }
    // The error code picks a matching exception deserializer, while an unlisted code such as
    // "ConflictException" falls back to a ProtonException with the parsed message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> ProtonException(errorDetails.message)
    }
    // Metadata from the response and the parsed error details is attached whichever branch built
    // the exception.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListServiceTemplateVersionsOperationBody(builder: ListServiceTemplateVersionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val TEMPLATEVERSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("templateVersions"))
    val OBJ_DESCRIPTOR = run {
        val builder = SdkObjectDescriptor.Builder()
        builder.field(NEXTTOKEN_DESCRIPTOR)
        builder.field(TEMPLATEVERSIONS_DESCRIPTOR)
        builder.build()
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order, findNextFieldIndex returns null at the end of the
        // object, and keys that are not registered are skipped, so {"nextToken":"t","other":1}
        // sets only nextToken.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                TEMPLATEVERSIONS_DESCRIPTOR.index -> builder.templateVersions =
                    deserializer.deserializeList(TEMPLATEVERSIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<ServiceTemplateVersionSummary>()
                        // Elements are read in order, so [a, null, b] gives a two-element list
                        // holding a and then b.
                        while (hasNextElement()) {
                            // null elements are consumed and skipped
                            val el0 = if (nextHasValue()) { deserializeServiceTemplateVersionSummaryDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
