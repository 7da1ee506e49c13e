package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateServiceTemplateVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateServiceTemplateVersionOperationDeserializer : HttpDeserializer.NonStreaming<UpdateServiceTemplateVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateServiceTemplateVersionResponse {
        val response = call.response
        // A non-success status throws here. Parsing below only runs for successful responses.
        if (!response.status.isSuccess()) throwUpdateServiceTemplateVersionError(context, call, payload)

        val builder = UpdateServiceTemplateVersionResponse.Builder()
        if (payload != null) {
            deserializeUpdateServiceTemplateVersionOperationBody(builder, payload)
        }
        // Runs even when there is no payload, so build always sees the corrected builder.
        builder.correctErrors()
        return builder.build()
    }
}
