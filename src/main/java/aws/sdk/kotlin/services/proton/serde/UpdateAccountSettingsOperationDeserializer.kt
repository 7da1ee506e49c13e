package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateAccountSettingsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a UpdateAccountSettings HTTP response into a UpdateAccountSettingsResponse, or throws on an error status.
 */
internal class UpdateAccountSettingsOperationDeserializer : HttpDeserializer.NonStreaming<UpdateAccountSettingsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateAccountSettingsResponse {
        if (!call.response.status.isSuccess()) throwUpdateAccountSettingsError(context, call, payload)
        val builder = UpdateAccountSettingsResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) {
            deserializeUpdateAccountSettingsOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
