package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteServiceOperationDeserializer : HttpDeserialize<DeleteServiceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteServiceResponse {
        val response = call.response
        // A non-success status always throws here, so the body below is only parsed for successful
        // responses.
        if (!response.status.isSuccess()) throwDeleteServiceError(context, call)

        val builder = DeleteServiceResponse.Builder()
        // If readAll yields null, no fields are set on the builder.
        response.body.readAll()?.let { payload ->
            deserializeDeleteServiceOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
