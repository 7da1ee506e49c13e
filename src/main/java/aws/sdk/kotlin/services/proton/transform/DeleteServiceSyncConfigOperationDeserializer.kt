package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceSyncConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteServiceSyncConfigOperationDeserializer : HttpDeserialize<DeleteServiceSyncConfigResponse> {

    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteServiceSyncConfigResponse {
        val response = call.response
        // The throw helper returns Nothing, so past this line the status is always a success.
        if (!response.status.isSuccess()) { throwDeleteServiceSyncConfigError(context, call) }

        val builder = DeleteServiceSyncConfigResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the builder keeps its defaults and only correctErrors and build run.
        if (payload != null) {
            deserializeDeleteServiceSyncConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
