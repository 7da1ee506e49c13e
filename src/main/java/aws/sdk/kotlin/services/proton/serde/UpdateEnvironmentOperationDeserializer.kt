package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a UpdateEnvironment HTTP response into a UpdateEnvironmentResponse, or throws on an error status.
 */
internal class UpdateEnvironmentOperationDeserializer : HttpDeserializer.NonStreaming<UpdateEnvironmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateEnvironmentResponse {
        // Throws on a non-success status, so the body parsing below only ever sees success
        // payloads.
        if (!call.response.status.isSuccess()) throwUpdateEnvironmentError(context, call, payload)
        val builder = UpdateEnvironmentResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) {
            deserializeUpdateEnvironmentOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
