package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetEnvironmentAccountConnectionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetEnvironmentAccountConnectionOperationDeserializer : HttpDeserialize<GetEnvironmentAccountConnectionResponse> {
    /**
     * The error path reads the body itself, so each status branch consumes the body once.
     */
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetEnvironmentAccountConnectionResponse {
        val response = call.response
        // The error helper returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwGetEnvironmentAccountConnectionError(context, call)

        val builder = GetEnvironmentAccountConnectionResponse.Builder()
        // A null body read leaves the builder untouched. Only fields present in the JSON are set.
        response.body.readAll()?.let { deserializeGetEnvironmentAccountConnectionOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}
