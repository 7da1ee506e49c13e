package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteServiceSyncConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteServiceSyncConfigOperationDeserializer : HttpDeserializer.NonStreaming<DeleteServiceSyncConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteServiceSyncConfigResponse {
        // Error statuses are thrown before a builder exists, since the error function returns
        // Nothing.
        if (!call.response.status.isSuccess()) throwDeleteServiceSyncConfigError(context, call, payload)
        val builder = DeleteServiceSyncConfigResponse.Builder()
        // A null payload is skipped, so build runs with serviceSyncConfig unset.
        payload?.also { deserializeDeleteServiceSyncConfigOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
