package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteEnvironmentTemplateOperationDeserializer : HttpDeserialize<DeleteEnvironmentTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteEnvironmentTemplateResponse {
        // The error function returns Nothing, so the body is parsed only for successful statuses.
        if (!call.response.status.isSuccess()) throwDeleteEnvironmentTemplateError(context, call)

        val builder = DeleteEnvironmentTemplateResponse.Builder()
        // A null body leaves the builder untouched, giving a response with no environment
        // template.
        call.response.body.readAll()?.let { deserializeDeleteEnvironmentTemplateOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
