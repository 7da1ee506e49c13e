package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetRepositoryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetRepositoryOperationDeserializer : HttpDeserialize<GetRepositoryResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetRepositoryResponse {
        val response = call.response
        // A non-2xx status never returns here because throwGetRepositoryError always throws, so
        // only success bodies are parsed.
        if (!response.status.isSuccess()) {
            throwGetRepositoryError(context, call)
        }

        val builder = GetRepositoryResponse.Builder()
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeGetRepositoryOperationBody(builder, payload)
        }
        // correctErrors runs even when there was no body, so build() always sees the builder after
        // that step.
        builder.correctErrors()
        return builder.build()
    }
}
