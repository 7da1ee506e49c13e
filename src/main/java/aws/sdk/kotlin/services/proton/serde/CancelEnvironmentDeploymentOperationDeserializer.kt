package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CancelEnvironmentDeploymentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a CancelEnvironmentDeployment HTTP response into a CancelEnvironmentDeploymentResponse, or throws on an error status.
 */
internal class CancelEnvironmentDeploymentOperationDeserializer : HttpDeserializer.NonStreaming<CancelEnvironmentDeploymentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CancelEnvironmentDeploymentResponse {
        // Throws on a non-success status, so the body parsing below only ever sees success
        // payloads.
        if (!call.response.status.isSuccess()) throwCancelEnvironmentDeploymentError(context, call, payload)
        val builder = CancelEnvironmentDeploymentResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) {
            deserializeCancelEnvironmentDeploymentOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
