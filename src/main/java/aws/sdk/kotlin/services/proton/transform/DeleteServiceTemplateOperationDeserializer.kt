package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteServiceTemplateOperationDeserializer : HttpDeserialize<DeleteServiceTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteServiceTemplateResponse {
        val response = call.response

        // The throw helper returns Nothing, so control never reaches the builder on a non-success
        // status.
        if (!response.status.isSuccess()) throwDeleteServiceTemplateError(context, call)

        // When readAll yields null the body parse is skipped, leaving the builder's fields unset
        // before correctErrors runs.
        return DeleteServiceTemplateResponse.Builder().apply {
            // deserialize response body
            response.body.readAll()?.let { deserializeDeleteServiceTemplateOperationBody(this, it) }

            correctErrors()
        }.build()
    }
}
