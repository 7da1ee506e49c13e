package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteEnvironmentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteEnvironmentOperationDeserializer : HttpDeserializer.NonStreaming<DeleteEnvironmentResponse> {
    /**
     * Any success status builds a response, even with a null payload, which leaves every field
     * unset.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : DeleteEnvironmentResponse {
        if (call.response.status.isSuccess()) {
            val builder = DeleteEnvironmentResponse.Builder()
            if (payload != null) deserializeDeleteEnvironmentOperationBody(builder, payload)
            // Runs whether or not a body was read.
            builder.correctErrors()
            return builder.build()
        } else {
            // Never returns: throwDeleteEnvironmentError always throws.
            throwDeleteEnvironmentError(context, call, payload)
        }
    }
}
