package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceInstanceSyncStatusResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetServiceInstanceSyncStatusOperationDeserializer : HttpDeserialize<GetServiceInstanceSyncStatusResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetServiceInstanceSyncStatusResponse {
        // Non-success statuses never reach the builder, because the error path always throws.
        if (!call.response.status.isSuccess()) {
            throwGetServiceInstanceSyncStatusError(context, call)
        }
        val builder = GetServiceInstanceSyncStatusResponse.Builder()
        val payload = call.response.body.readAll()
        // A missing body leaves every field unset instead of failing.
        if (payload != null) {
            deserializeGetServiceInstanceSyncStatusOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
