package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceSyncBlockerSummaryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetServiceSyncBlockerSummaryOperationDeserializer : HttpDeserializer.NonStreaming<GetServiceSyncBlockerSummaryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetServiceSyncBlockerSummaryResponse {
        // Non-success statuses never reach the builder, because the error helper always throws.
        if (!call.response.status.isSuccess()) throwGetServiceSyncBlockerSummaryError(context, call, payload)
        val builder = GetServiceSyncBlockerSummaryResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null)
            deserializeGetServiceSyncBlockerSummaryOperationBody(builder, payload)
        // correctErrors runs on both paths, with or without a body, before build.
        builder.correctErrors()
        return builder.build()
    }
}
