package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListComponentProvisionedResourcesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a ListComponentProvisionedResources HTTP response into one page of provisioned
 * resources, or throws on an error status.
 */
internal class ListComponentProvisionedResourcesOperationDeserializer : HttpDeserializer.NonStreaming<ListComponentProvisionedResourcesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListComponentProvisionedResourcesResponse {
        // Throws on a non-success status, so the body parsing below only ever sees success
        // payloads.
        if (!call.response.status.isSuccess()) throwListComponentProvisionedResourcesError(context, call, payload)
        val builder = ListComponentProvisionedResourcesResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) {
            deserializeListComponentProvisionedResourcesOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
