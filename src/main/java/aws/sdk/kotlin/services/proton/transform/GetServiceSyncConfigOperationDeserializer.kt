package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceSyncConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetServiceSyncConfigOperationDeserializer : HttpDeserialize<GetServiceSyncConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetServiceSyncConfigResponse {
        val response = call.response
        // The error helper returns Nothing, so a non-success status never reaches the builder.
        if (!response.status.isSuccess()) throwGetServiceSyncConfigError(context, call)
        val builder = GetServiceSyncConfigResponse.Builder()
        // An absent body leaves every response field at its builder default.
        response.body.readAll()?.let { deserializeGetServiceSyncConfigOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
