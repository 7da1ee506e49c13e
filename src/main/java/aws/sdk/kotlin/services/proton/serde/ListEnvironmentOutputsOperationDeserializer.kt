package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListEnvironmentOutputsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a ListEnvironmentOutputs HTTP response into a ListEnvironmentOutputsResponse, or throws on an error status.
 */
internal class ListEnvironmentOutputsOperationDeserializer : HttpDeserializer.NonStreaming<ListEnvironmentOutputsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListEnvironmentOutputsResponse {
        // Throws on a non-success status, so the body parsing below only ever sees success
        // payloads.
        if (!call.response.status.isSuccess()) throwListEnvironmentOutputsError(context, call, payload)
        val builder = ListEnvironmentOutputsResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) {
            deserializeListEnvironmentOutputsOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
