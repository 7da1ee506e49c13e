package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetEnvironmentTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetEnvironmentTemplateOperationDeserializer : HttpDeserializer.NonStreaming<GetEnvironmentTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetEnvironmentTemplateResponse {
        // For any non-success status this throws and never returns.
        if (!call.response.status.isSuccess()) throwGetEnvironmentTemplateError(context, call, payload)

        val builder = GetEnvironmentTemplateResponse.Builder()
        if (payload != null) {
            deserializeGetEnvironmentTemplateOperationBody(builder, payload)
        }
        // Runs even when the payload was null, so the build step sees corrected defaults.
        builder.correctErrors()
        return builder.build()
    }
}
