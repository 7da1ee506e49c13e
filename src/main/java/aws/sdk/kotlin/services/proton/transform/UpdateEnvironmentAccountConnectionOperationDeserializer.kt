package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentAccountConnectionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateEnvironmentAccountConnectionOperationDeserializer : HttpDeserialize<UpdateEnvironmentAccountConnectionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateEnvironmentAccountConnectionResponse {
        val response = call.response
        // A non-success status takes the error path before any body is read.
        if (!response.status.isSuccess()) {
            throwUpdateEnvironmentAccountConnectionError(context, call)
        }

        val builder = UpdateEnvironmentAccountConnectionResponse.Builder()
        // If readAll yields null, the body step is skipped and the builder keeps its defaults.
        response.body.readAll()?.let { deserializeUpdateEnvironmentAccountConnectionOperationBody(builder, it) }
        // This runs whether or not a body was read.
        builder.correctErrors()
        return builder.build()
    }
}
