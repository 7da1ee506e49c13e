/*
 * Turns a ListServices HTTP response into either a ListServicesResponse or a thrown exception. On
 * a success status, deserialize fills a builder from the JSON body if one is present, runs
 * correctErrors and builds the result. On any other status it hands off to throwListServicesError,
 * which reads the error code and message and throws a typed exception chosen by that code, or a
 * generic ProtonException. Body parsing walks the JSON object by descriptor index, reading
 * nextToken and the services list and skipping any other key.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListServicesResponse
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

class ListServicesOperationDeserializer : HttpDeserializer.NonStreaming<ListServicesResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServicesResponse =
        if (!call.response.status.isSuccess()) {
            // throwListServicesError returns Nothing, so this branch always throws and still fits
            // the expression's ListServicesResponse type.
            throwListServicesError(context, call, payload)
        } else {
            val builder = ListServicesResponse.Builder()
            // With a null payload no field is read and the builder is built with its defaults.
            if (payload != null) {
                deserializeListServicesOperationBody(builder, payload)
            }

            // Runs after all parsed fields are set, so it sees the complete builder just before
            // build.
            builder.correctErrors()

            builder.build()
        }
}

internal fun throwListServicesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The payload is attached to a copy of the response so that each exception deserializer below
    // can read the body again from wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a ProtonException carrying the parse failure as its
    // cause is thrown, with metadata set from the response and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }
    
    val errorCode = errorDetails.code

    // Codes are compared as exact strings: "ValidationException" goes to
    // ValidationExceptionDeserializer, while any other code falls through to else.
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
            // Unknown codes still get the parsed message and error metadata attached before the
            // throw.
            val ex = ProtonException(errorDetails.message)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
    }
}

internal fun deserializeListServicesOperationBody(builder: ListServicesResponse.Builder, payload: ByteArray) {

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SERVICES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("services"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SERVICES_DESCRIPTOR)
    }

    // The list block below reads elements through this same deserializer, so the struct and its
    // nested list consume a single token stream in order.
    val deserializer = JsonDeserializer(payload)

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass handles one JSON key; findNextFieldIndex returns null once the object ends,
        // which exits the loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                SERVICES_DESCRIPTOR.index -> builder.services = deserializer.deserializeList(SERVICES_DESCRIPTOR) {
                    buildList {
                        while (hasNextElement()) {
                            // A JSON null inside the services array aborts parsing with a
                            // DeserializationException instead of being added to the list.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'services'.")
                            val el0 = deserializeServiceSummaryDocument(deserializer)
                            add(el0)
                        }
                    }
                }
                // End of the object; keys not named by a descriptor take the else branch and are
                // skipped, so new fields in the response do not break parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
