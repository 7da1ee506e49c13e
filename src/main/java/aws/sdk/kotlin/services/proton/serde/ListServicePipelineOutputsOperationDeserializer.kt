package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListServicePipelineOutputsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns the HTTP response into a ListServicePipelineOutputsResponse, or throws a modeled service exception when the
 * status is not a success.
 */
internal class ListServicePipelineOutputsOperationDeserializer : HttpDeserializer.NonStreaming<ListServicePipelineOutputsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServicePipelineOutputsResponse {
        // The error function returns Nothing, so an error status never reaches the builder.
        if (!call.response.status.isSuccess()) throwListServicePipelineOutputsError(context, call, payload)
        val builder = ListServicePipelineOutputsResponse.Builder()
        // A null payload leaves the builder empty; correctErrors and build still run.
        payload?.let { deserializeListServicePipelineOutputsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
