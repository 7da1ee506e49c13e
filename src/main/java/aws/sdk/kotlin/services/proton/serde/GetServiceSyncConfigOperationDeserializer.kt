package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceSyncConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for GetServiceSyncConfig operation
 */
public class GetServiceSyncConfigOperationDeserializer : HttpDeserializer.NonStreaming<GetServiceSyncConfigResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetServiceSyncConfigResponse {
        // A non-success status always throws here, so the builder is created only for success
        // responses.
        if (!call.response.status.isSuccess()) throwGetServiceSyncConfigError(context, call, payload)
        val builder = GetServiceSyncConfigResponse.Builder()
        // With no payload the builder stays empty, and correctErrors runs before build either way.
        if (payload != null) {
            deserializeGetServiceSyncConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
