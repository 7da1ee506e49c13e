package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetServiceTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for GetServiceTemplate operation
 */
public class GetServiceTemplateOperationDeserializer : HttpDeserializer.NonStreaming<GetServiceTemplateResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetServiceTemplateResponse {
        // Error statuses throw before any response builder is created.
        if (!call.response.status.isSuccess()) throwGetServiceTemplateError(context, call, payload)
        val builder = GetServiceTemplateResponse.Builder()
        // A null payload yields a response built from an empty builder after correctErrors.
        if (payload != null) {
            deserializeGetServiceTemplateOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
