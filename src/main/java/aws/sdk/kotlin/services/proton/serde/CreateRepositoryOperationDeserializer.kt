package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateRepositoryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a CreateRepository HTTP response into the linked repository, or throws on an error
 * status.
 */
internal class CreateRepositoryOperationDeserializer : HttpDeserializer.NonStreaming<CreateRepositoryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateRepositoryResponse {
        if (!call.response.status.isSuccess()) throwCreateRepositoryError(context, call, payload)
        val builder = CreateRepositoryResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) {
            deserializeCreateRepositoryOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
