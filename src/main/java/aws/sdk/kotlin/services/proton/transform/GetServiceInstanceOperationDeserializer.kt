package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceInstanceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetServiceInstanceOperationDeserializer : HttpDeserialize<GetServiceInstanceResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetServiceInstanceResponse {
        // A non-success status never reaches body parsing, because the error helper returns
        // Nothing and always throws.
        if (!call.response.status.isSuccess()) throwGetServiceInstanceError(context, call)

        val builder = GetServiceInstanceResponse.Builder()
        // A null body leaves serviceInstance unset before correctErrors runs.
        call.response.body.readAll()?.let { deserializeGetServiceInstanceOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
