package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListServiceInstanceOutputsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a ListServiceInstanceOutputs HTTP response into one page of outputs, or throws on an error
 * status.
 */
internal class ListServiceInstanceOutputsOperationDeserializer : HttpDeserializer.NonStreaming<ListServiceInstanceOutputsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServiceInstanceOutputsResponse {
        if (!call.response.status.isSuccess()) throwListServiceInstanceOutputsError(context, call, payload)
        val builder = ListServiceInstanceOutputsResponse.Builder()
        // A null payload yields a page with no fields set instead of failing.
        if (payload != null) {
            deserializeListServiceInstanceOutputsOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
