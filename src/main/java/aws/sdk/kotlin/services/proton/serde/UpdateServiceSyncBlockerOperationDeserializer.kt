package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateServiceSyncBlockerResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns the HTTP response into a UpdateServiceSyncBlockerResponse, or throws a modeled service exception when the
 * status is not a success.
 */
internal class UpdateServiceSyncBlockerOperationDeserializer : HttpDeserializer.NonStreaming<UpdateServiceSyncBlockerResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateServiceSyncBlockerResponse {
        // The error function returns Nothing, so an error status never reaches the builder.
        if (!call.response.status.isSuccess()) throwUpdateServiceSyncBlockerError(context, call, payload)
        val builder = UpdateServiceSyncBlockerResponse.Builder()
        // A null payload leaves the builder empty; correctErrors and build still run.
        payload?.let { deserializeUpdateServiceSyncBlockerOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
