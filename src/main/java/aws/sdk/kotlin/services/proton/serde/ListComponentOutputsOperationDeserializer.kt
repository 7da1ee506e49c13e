package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListComponentOutputsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a ListComponentOutputs HTTP response into one page of outputs, or throws on an error
 * status.
 */
internal class ListComponentOutputsOperationDeserializer : HttpDeserializer.NonStreaming<ListComponentOutputsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListComponentOutputsResponse {
        // Throws on a non-success status, so the body parsing below only ever sees success
        // payloads.
        if (!call.response.status.isSuccess()) throwListComponentOutputsError(context, call, payload)
        val builder = ListComponentOutputsResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) {
            deserializeListComponentOutputsOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
