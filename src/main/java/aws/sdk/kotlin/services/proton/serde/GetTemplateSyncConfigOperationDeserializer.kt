package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetTemplateSyncConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a response for the GetTemplateSyncConfig operation into a typed result. Any status that is
 * not a success is thrown as an exception before a builder is created.
 */
class GetTemplateSyncConfigOperationDeserializer : HttpDeserializer.NonStreaming<GetTemplateSyncConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetTemplateSyncConfigResponse {
        if (!call.response.status.isSuccess()) throwGetTemplateSyncConfigError(context, call, payload)
        val builder = GetTemplateSyncConfigResponse.Builder()
        // A null payload still yields a response, with every field left unset.
        if (payload != null) deserializeGetTemplateSyncConfigOperationBody(builder, payload)
        // Runs before build() so that build() does not fail on fields the body left out.
        builder.correctErrors()
        return builder.build()
    }
}
