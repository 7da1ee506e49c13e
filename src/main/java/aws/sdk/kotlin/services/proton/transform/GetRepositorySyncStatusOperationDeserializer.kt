package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetRepositorySyncStatusResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * [HttpDeserialize] implementation for [GetRepositorySyncStatusResponse]
 */
public class GetRepositorySyncStatusOperationDeserializer : HttpDeserialize<GetRepositorySyncStatusResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetRepositorySyncStatusResponse {
        val response = call.response
        // Non-success statuses never reach the builder; the error helper returns Nothing, so it
        // always throws.
        if (!response.status.isSuccess()) throwGetRepositorySyncStatusError(context, call)

        val builder = GetRepositorySyncStatusResponse.Builder()

        // A null body leaves every field unset rather than failing, so the response is built from
        // defaults.
        response.body.readAll()?.let { load ->
            deserializeGetRepositorySyncStatusOperationBody(builder, load)
        }
        builder.correctErrors()
        return builder.build()
    }
}
