package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetTemplateSyncConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetTemplateSyncConfigOperationDeserializer : HttpDeserialize<GetTemplateSyncConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetTemplateSyncConfigResponse {

        val response = call.response
        // The error path returns Nothing, so a non-success status never reaches the builder below.
        if (!response.status.isSuccess()) throwGetTemplateSyncConfigError(context, call)

        val builder = GetTemplateSyncConfigResponse.Builder()

        val payload = call.response.body.readAll()
        // A null payload means no body; the response is then built from an empty builder.
        if (payload != null) {
            deserializeGetTemplateSyncConfigOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
