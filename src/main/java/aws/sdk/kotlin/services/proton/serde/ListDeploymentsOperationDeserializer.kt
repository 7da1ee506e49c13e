/*
 * Reads a ListDeployments HTTP response, parsing a success body into a ListDeploymentsResponse and
 * turning any non-success status into a thrown exception. deserialize checks the status first and
 * hands failures to throwListDeploymentsError, which picks an exception deserializer by error
 * code. Successful payloads go to deserializeListDeploymentsOperationBody, which fills a builder
 * field by field.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeploymentSummary
import aws.sdk.kotlin.services.proton.model.ListDeploymentsResponse
import aws.sdk.kotlin.services.proton.model.ProtonException
import aws.smithy.kotlin.runtime.awsprotocol.AwsErrorDetails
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

internal class ListDeploymentsOperationDeserializer : HttpDeserializer.NonStreaming<ListDeploymentsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDeploymentsResponse {
        // The error path returns Nothing, so the code after this check runs only for success
        // statuses.
        if (!call.response.status.isSuccess())
            throwListDeploymentsError(context, call, payload)

        val builder = ListDeploymentsResponse.Builder()
        // A null payload skips parsing, but correctErrors and build still run on the empty
        // builder.
        if (payload != null)
            deserializeListDeploymentsOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListDeploymentsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rewrapped with the payload that was already read, so the per-error
    // deserializers and the error metadata can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    var errorDetails: AwsErrorDetails
    try {
        // The error code and message are parsed from the response headers and payload. If this
        // parse fails, a ProtonException carrying the cause is thrown instead, with no error
        // details attached.
        errorDetails = RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // could not parse error, fall back to protocol agnostic handling of the error
        val e = ProtonException("Failed to parse response as 'awsJson1_0' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // parsing succeeded, find appropriate deserializer for the code
    val e = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ProtonException(errorDetails.message)
    }
    // Known codes such as ValidationException get their own exception type, and any other code
    // becomes a ProtonException with the parsed message. In every case, metadata from the wrapped
    // response and the parsed details is attached before throwing.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeListDeploymentsOperationBody(builder: ListDeploymentsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val DEPLOYMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("deployments"))

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEPLOYMENTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    // Fields are read until findNextFieldIndex returns null at the end of the object, and fields
    // not in OBJ_DESCRIPTOR are skipped, so a body like {"nextToken":"t","extra":1} sets only
    // nextToken.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                DEPLOYMENTS_DESCRIPTOR.index -> builder.deployments =
                    deserializer.deserializeList(DEPLOYMENTS_DESCRIPTOR) {
                        val col0 = ArrayList<DeploymentSummary>()
                        while (hasNextElement()) {
                            // A JSON null inside the deployments array is rejected, so every
                            // element must be a DeploymentSummary object.
                            if (!nextHasValue()) {
                                throw DeserializationException("Invalid server response, missing required field from 'deployments'.")
                            }
                            val el0 = deserializeDeploymentSummaryDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
