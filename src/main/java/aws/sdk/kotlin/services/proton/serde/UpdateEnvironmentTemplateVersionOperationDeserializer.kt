package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentTemplateVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateEnvironmentTemplateVersionOperationDeserializer : HttpDeserializer.NonStreaming<UpdateEnvironmentTemplateVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload:ByteArray?):UpdateEnvironmentTemplateVersionResponse {
        // Non-success statuses never reach the builder, because the throw helper returns Nothing.
        if (!call.response.status.isSuccess()) {
            throwUpdateEnvironmentTemplateVersionError(context, call, payload)
        }

        val builder = UpdateEnvironmentTemplateVersionResponse.Builder()

        // With a null payload the response is built with every member unset.
        if (payload != null ) {
            deserializeUpdateEnvironmentTemplateVersionOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
