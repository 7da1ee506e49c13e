package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteTemplateSyncConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteTemplateSyncConfigOperationDeserializer : HttpDeserialize<DeleteTemplateSyncConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteTemplateSyncConfigResponse {
        val response = call.response
        // The error path reads the body itself, so this check must come before the success path
        // reads it.
        if (!response.status.isSuccess()) throwDeleteTemplateSyncConfigError(context, call)

        val builder = DeleteTemplateSyncConfigResponse.Builder()
        val payload = response.body.readAll()
        // With no payload, the builder keeps its defaults and nothing is parsed.
        if (payload != null) {
            deserializeDeleteTemplateSyncConfigOperationBody(builder, payload)
        }
        // Fills required fields left unset before build().
        builder.correctErrors()
        return builder.build()
    }
}
