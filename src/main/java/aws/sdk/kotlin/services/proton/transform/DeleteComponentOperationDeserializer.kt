package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteComponentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteComponentOperationDeserializer : HttpDeserialize<DeleteComponentResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteComponentResponse {
        val response = call.response
        // A non-success status never reaches body parsing. The error helper returns Nothing, so it
        // always throws.
        if (!response.status.isSuccess()) throwDeleteComponentError(context, call)

        val builder = DeleteComponentResponse.Builder()
        val payload = response.body.readAll()
        // An absent body leaves every field unset.
        if (payload != null) {
            deserializeDeleteComponentOperationBody(builder, payload)
        }

        // Runs on both paths, including when there is no body.
        builder.correctErrors()
        return builder.build()
    }
}
