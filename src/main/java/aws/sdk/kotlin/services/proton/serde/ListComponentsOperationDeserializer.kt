package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListComponentsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a ListComponents HTTP response into one page of component summaries, or throws on an
 * error status.
 */
internal class ListComponentsOperationDeserializer : HttpDeserializer.NonStreaming<ListComponentsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListComponentsResponse {
        // Throws on a non-success status, so the body parsing below only ever sees success
        // payloads.
        if (!call.response.status.isSuccess()) throwListComponentsError(context, call, payload)
        val builder = ListComponentsResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) {
            deserializeListComponentsOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
