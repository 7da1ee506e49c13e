package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentTemplateVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteEnvironmentTemplateVersionOperationDeserializer : HttpDeserialize<DeleteEnvironmentTemplateVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteEnvironmentTemplateVersionResponse {
        val response = call.response
        // The error helper returns Nothing, so a non-success status always throws and never
        // reaches the builder.
        if (!response.status.isSuccess()) throwDeleteEnvironmentTemplateVersionError(context, call)

        val builder = DeleteEnvironmentTemplateVersionResponse.Builder()
            
        val payload = response.body.readAll()
        // With no body every field stays unset, but correctErrors still runs before build().
        if (payload != null) {
            deserializeDeleteEnvironmentTemplateVersionOperationBody(builder, payload)
        }
                builder.correctErrors()
        return builder.build()
    }
}
