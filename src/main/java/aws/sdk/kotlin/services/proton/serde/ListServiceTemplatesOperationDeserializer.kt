package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListServiceTemplatesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a ListServiceTemplates HTTP response into one page of service template summaries, or throws
 * on an error status.
 */
internal class ListServiceTemplatesOperationDeserializer : HttpDeserializer.NonStreaming<ListServiceTemplatesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServiceTemplatesResponse {
        // The error function returns Nothing, so a failed status never reaches the builder.
        if (!call.response.status.isSuccess()) throwListServiceTemplatesError(context, call, payload)
        val builder = ListServiceTemplatesResponse.Builder()
        if (payload != null) {
            deserializeListServiceTemplatesOperationBody(builder, payload)
        }
        // A page without templates gets an empty list, not a failed build.
        builder.correctErrors()
        return builder.build()
    }
}
