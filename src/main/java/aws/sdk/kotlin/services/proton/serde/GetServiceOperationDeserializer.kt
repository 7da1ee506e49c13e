package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns the HTTP response into a GetServiceResponse, or throws a modeled service exception when the
 * status is not a success.
 */
internal class GetServiceOperationDeserializer : HttpDeserializer.NonStreaming<GetServiceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetServiceResponse {
        // The error function returns Nothing, so an error status never reaches the builder.
        if (!call.response.status.isSuccess()) throwGetServiceError(context, call, payload)
        val builder = GetServiceResponse.Builder()
        // A null payload leaves the builder empty; correctErrors and build still run.
        payload?.let { deserializeGetServiceOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
