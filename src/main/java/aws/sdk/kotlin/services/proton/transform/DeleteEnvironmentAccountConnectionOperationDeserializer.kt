package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentAccountConnectionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteEnvironmentAccountConnectionOperationDeserializer : HttpDeserialize<DeleteEnvironmentAccountConnectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteEnvironmentAccountConnectionResponse {
        // The throw helper returns Nothing, so the builder below is only reached for a success
        // status.
        if (!call.response.status.isSuccess()) throwDeleteEnvironmentAccountConnectionError(context, call)

        val builder = DeleteEnvironmentAccountConnectionResponse.Builder()
        // A null body skips parsing and leaves the builder with its defaults.
        call.response.body.readAll()?.let { deserializeDeleteEnvironmentAccountConnectionOperationBody(builder, it) }
        builder.correctErrors()

        return builder.build()
    }
}
