package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteRepositoryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a DeleteRepository HTTP response into the deleted repository link, or throws on an
 * error status.
 */
internal class DeleteRepositoryOperationDeserializer : HttpDeserializer.NonStreaming<DeleteRepositoryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteRepositoryResponse {
        if (!call.response.status.isSuccess()) throwDeleteRepositoryError(context, call, payload)
        val builder = DeleteRepositoryResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) {
            deserializeDeleteRepositoryOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
