package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CancelComponentDeploymentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a CancelComponentDeployment HTTP response into the component whose deployment was
 * cancelled, or throws on an error status.
 */
internal class CancelComponentDeploymentOperationDeserializer : HttpDeserializer.NonStreaming<CancelComponentDeploymentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CancelComponentDeploymentResponse {
        // Throws on a non-success status, so the body parsing below only ever sees success
        // payloads.
        if (!call.response.status.isSuccess()) throwCancelComponentDeploymentError(context, call, payload)
        val builder = CancelComponentDeploymentResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) {
            deserializeCancelComponentDeploymentOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
