/*
 * Turns a DeleteServiceTemplateVersion HTTP response into a DeleteServiceTemplateVersionResponse.
 * Any non-success status is handed to throwDeleteServiceTemplateVersionError before any parsing is
 * done. On success, the body, if there is one, is read into a builder, which is corrected and then
 * built.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.DeleteServiceTemplateVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteServiceTemplateVersionOperationDeserializer : HttpDeserializer.NonStreaming<DeleteServiceTemplateVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteServiceTemplateVersionResponse {
        if (!call.response.status.isSuccess()) {
            throwDeleteServiceTemplateVersionError(context, call, payload)
        }

        val builder = DeleteServiceTemplateVersionResponse.Builder()
        // A null payload skips body parsing, and the builder is still corrected and built.
        if (payload != null) {
            deserializeDeleteServiceTemplateVersionOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
