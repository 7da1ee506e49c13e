package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetAccountSettingsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns the HTTP response into a GetAccountSettingsResponse, or throws a modeled service exception
 * when the status is not a success.
 */
class GetAccountSettingsOperationDeserializer : HttpDeserializer.NonStreaming<GetAccountSettingsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetAccountSettingsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // This call returns Nothing, so an error status never reaches the builder below.
            throwGetAccountSettingsError(context,call, payload)
        }
        val builder = GetAccountSettingsResponse.Builder()
        // A null payload leaves the builder empty, but correctErrors and build still run.
        if (payload != null) {
            deserializeGetAccountSettingsOperationBody(builder, payload)
        }
        
        
        builder.correctErrors()
        return builder.build()
    }
}
