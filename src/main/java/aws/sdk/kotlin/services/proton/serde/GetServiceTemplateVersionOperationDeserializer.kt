package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceTemplateVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an HTTP call into GetServiceTemplateVersionResponse, or throws the mapped service error
 * for non-success statuses.
 */
class GetServiceTemplateVersionOperationDeserializer : HttpDeserializer.NonStreaming<GetServiceTemplateVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetServiceTemplateVersionResponse {
        val response = call.response
        // The error function returns Nothing, so nothing below runs for a failed status.
        if (!response.status.isSuccess()) throwGetServiceTemplateVersionError(context, call, payload)

        val builder = GetServiceTemplateVersionResponse.Builder()

        // A null payload still yields a response, built from whatever defaults the builder has.
        if (payload != null) {
            deserializeGetServiceTemplateVersionOperationBody(builder, payload)
        }

        // Runs before build() so required members left unset are given defaults instead of failing
        // construction.
        builder.correctErrors()
        return builder.build()
    }
}
