package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteDeploymentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a DeleteDeployment HTTP response into the deleted deployment, or throws on an error status.
 */
internal class DeleteDeploymentOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDeploymentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDeploymentResponse {
        // Throws on a non-success status, so the body parsing below only ever sees success
        // payloads.
        if (!call.response.status.isSuccess()) throwDeleteDeploymentError(context, call, payload)
        val builder = DeleteDeploymentResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) {
            deserializeDeleteDeploymentOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
