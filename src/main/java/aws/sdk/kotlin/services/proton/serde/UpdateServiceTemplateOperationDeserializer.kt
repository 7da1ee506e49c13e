package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateServiceTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateServiceTemplateOperationDeserializer : HttpDeserializer.NonStreaming<UpdateServiceTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateServiceTemplateResponse {
        val response = call.response
        // The throw helper returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwUpdateServiceTemplateError(context, call, payload)

        val builder = UpdateServiceTemplateResponse.Builder()
        if (payload != null) {
            deserializeUpdateServiceTemplateOperationBody(builder, payload)
        }
        // Runs even when the payload is null, so build sees the same corrected builder on both
        // paths.
        builder.correctErrors()
        return builder.build()
    }
}
