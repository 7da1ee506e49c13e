package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteServiceTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteServiceTemplateOperationDeserializer : HttpDeserializer.NonStreaming<DeleteServiceTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteServiceTemplateResponse {
        // Error statuses never reach body parsing, because the throw helper returns Nothing.
        if (!call.response.status.isSuccess()) {
            throwDeleteServiceTemplateError(context, call, payload)
        }

        val builder = DeleteServiceTemplateResponse.Builder()
        // A null payload leaves every member unset, and correctErrors still runs before build.
        if (payload != null) {
            deserializeDeleteServiceTemplateOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
