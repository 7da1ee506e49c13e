package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteServiceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteServiceOperationDeserializer : HttpDeserializer.NonStreaming<DeleteServiceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteServiceResponse {
        // Non-success statuses never reach the builder, because the error path returns Nothing and
        // always throws.
        if (!call.response.status.isSuccess()) throwDeleteServiceError(context, call, payload)
        val builder = DeleteServiceResponse.Builder()
        // A null payload is skipped, so the response is built with every field unset.
        payload?.also { deserializeDeleteServiceOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
