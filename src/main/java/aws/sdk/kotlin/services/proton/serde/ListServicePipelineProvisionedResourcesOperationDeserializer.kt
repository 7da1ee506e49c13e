package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListServicePipelineProvisionedResourcesResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.ProvisionedResource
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
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Turns the HTTP response into a ListServicePipelineProvisionedResourcesResponse, or throws a modeled service exception when the
 * status is not a success.
 */
internal class ListServicePipelineProvisionedResourcesOperationDeserializer : HttpDeserializer.NonStreaming<ListServicePipelineProvisionedResourcesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServicePipelineProvisionedResourcesResponse {
        // The error function returns Nothing, so an error status never reaches the builder.
        if (!call.response.status.isSuccess()) throwListServicePipelineProvisionedResourcesError(context, call, payload)
        val builder = ListServicePipelineProvisionedResourcesResponse.Builder()
        // A null payload leaves the builder empty; correctErrors and build still run.
        payload?.let { deserializeListServicePipelineProvisionedResourcesOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Never returns normally: it throws the modeled exception named by the error code, or a
 * ProtonException.
 */
internal fun throwListServicePipelineProvisionedResourcesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped call carries the payload already read, so each exception deserializer below
    // reads the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    // The copy keeps the rest of the call and swaps in only the rewrapped response.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The code and message are parsed from the original response headers and the payload
        // already read.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unreadable error body still gives a ProtonException, with the parse failure as its
        // cause and no error details.
        throw ProtonException("Failed to parse response as 'awsJson1_0' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Codes not listed here, or no code at all, fall back to a ProtonException with the message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }
    // Metadata is attached after the choice, so every branch carries it.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads the page of provisioned resources and the next page's token; other keys are skipped.
 */
internal fun deserializeListServicePipelineProvisionedResourcesOperationBody(builder: ListServicePipelineProvisionedResourcesResponse.Builder, payload: ByteArray) {
    // The element reader below is given this same deserializer, so it continues from the current
    // position in the payload.
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val PROVISIONEDRESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("provisionedResources"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(PROVISIONEDRESOURCES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys may arrive in any order. If a key appears twice, the later value replaces the
            // earlier one because each branch assigns.
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A repeated provisionedResources key replaces the earlier list rather than adding
                // to it.
                PROVISIONEDRESOURCES_DESCRIPTOR.index -> builder.provisionedResources =
                    deserializer.deserializeList(PROVISIONEDRESOURCES_DESCRIPTOR) {
                        val col0 = mutableListOf<ProvisionedResource>()
                        while (hasNextElement()) {
                            // A JSON null element is consumed and dropped, not stored. For
                            // example, [r1, null, r2] yields a list of two resources.
                            val el0 = if (nextHasValue()) { deserializeProvisionedResourceDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        // An empty JSON array yields an empty list, not an unset property.
                        col0
                    }
                // findNextFieldIndex returns null once the object has no more keys.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
