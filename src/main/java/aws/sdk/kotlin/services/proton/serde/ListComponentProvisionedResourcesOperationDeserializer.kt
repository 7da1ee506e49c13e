/*
 * Reads a ListComponentProvisionedResources HTTP response. On a success status the body yields one
 * page of provisioned resources plus a continuation token; on any other status the error function
 * parses the error code, has the matching modeled deserializer build the exception from the same
 * payload, attaches response metadata and throws. Element objects are read from the same JSON
 * stream as the list around them.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListComponentProvisionedResourcesResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.sdk.kotlin.services.proton.model.ProvisionedResource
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
 * Turns a ListComponentProvisionedResources HTTP response into one page of provisioned
 * resources, or throws on an error status.
 */
internal class ListComponentProvisionedResourcesOperationDeserializer : HttpDeserializer.NonStreaming<ListComponentProvisionedResourcesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListComponentProvisionedResourcesResponse {
        // The error function never returns, so everything after this line runs only for a success
        // status.
        if (!call.response.status.isSuccess()) throwListComponentProvisionedResourcesError(context, call, payload)
        val builder = ListComponentProvisionedResourcesResponse.Builder()
        if (payload != null) {
            deserializeListComponentProvisionedResourcesOperationBody(builder, payload)
        }
        // Correction runs even when the payload was null, so build always receives a corrected
        // builder.
        return builder.correctErrors()
            .build()
    }
}

internal fun throwListComponentProvisionedResourcesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is already in memory, so the response is rebuilt around it and the call copied,
    // letting each exception deserializer read those same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // Reads the error code and message from the response headers and payload.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as an error still becomes a ProtonException, keeping the
        // parse failure as its cause and attaching the response without parsed details.
        val deserializationException = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        setAseErrorMetadata(deserializationException, wrappedCall.response, null)
        throw deserializationException
    }

    // For example, code ValidationException is built by its own deserializer, while an
    // unrecognized code falls back to a ProtonException holding only the parsed message.
    val parsedException = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }

    // The response and parsed error details are attached last, whichever branch produced the
    // exception.
    setAseErrorMetadata(parsedException, wrappedResponse, errorDetails)
    throw parsedException
}

/**
 * Reads the page's provisioned resources and its nextToken; other keys are skipped, and a
 * missing nextToken means the last page.
 */
internal fun deserializeListComponentProvisionedResourcesOperationBody(builder: ListComponentProvisionedResourcesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val PROVISIONEDRESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("provisionedResources"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(PROVISIONEDRESOURCES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // For a body such as {"provisionedResources": [], "nextToken": "t"}, the builder
                // receives an empty list and the token t.
                PROVISIONEDRESOURCES_DESCRIPTOR.index -> builder.provisionedResources =
                    deserializer.deserializeList(PROVISIONEDRESOURCES_DESCRIPTOR) {
                        // A new list is made for each occurrence of the key, so a repeated key
                        // replaces the earlier list rather than adding to it.
                        val col0 = ArrayList<ProvisionedResource>()
                        while (hasNextElement()) {
                            // A JSON null inside the list is rejected, since each element must be
                            // a ProvisionedResource.
                            if (!nextHasValue()) {
                                // A JSON null element, as in [{...}, null], stops the whole page
                                // with this exception instead of leaving a gap in the list.
                                throw DeserializationException("Invalid server response, missing required field from 'provisionedResources'.")
                            }
                            // The element reader consumes one complete resource object from the
                            // shared stream before the next element is checked.
                            val el0 = deserializeProvisionedResourceDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                // The top-level object has no more keys, so the loop ends.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
