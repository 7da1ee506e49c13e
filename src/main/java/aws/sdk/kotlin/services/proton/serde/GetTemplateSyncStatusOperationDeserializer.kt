package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetTemplateSyncStatusResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Works the same way as the GetTemplateSyncConfig deserializer. Any status that is not a success
 * is thrown through throwGetTemplateSyncStatusError.
 */
class GetTemplateSyncStatusOperationDeserializer : HttpDeserializer.NonStreaming<GetTemplateSyncStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTemplateSyncStatusResponse {
        if (!call.response.status.isSuccess()) throwGetTemplateSyncStatusError(context, call, payload)
        val builder = GetTemplateSyncStatusResponse.Builder()
        // A null payload gives a response whose fields are left unset.
        if (payload != null) deserializeGetTemplateSyncStatusOperationBody(builder, payload)
        // Runs before build() so that build() does not fail on fields the body left out.
        builder.correctErrors()
        return builder.build()
    }
}
