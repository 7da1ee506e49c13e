package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateServiceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateServiceOperationDeserializer : HttpDeserializer.NonStreaming<UpdateServiceResponse> {
    /**
     * A non-success status always throws, so the builder is only used for successful responses. A
     * null payload leaves the builder unfilled, and correctErrors still runs before build.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateServiceResponse {
        if (!call.response.status.isSuccess()) {
            throwUpdateServiceError(context, call, payload)
        }
        val builder = UpdateServiceResponse.Builder()
        payload?.let { deserializeUpdateServiceOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
