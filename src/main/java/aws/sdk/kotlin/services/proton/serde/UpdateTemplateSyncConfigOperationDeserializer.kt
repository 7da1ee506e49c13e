/*
 * Turns an UpdateTemplateSyncConfig HTTP response into a response object. The HTTP status is
 * checked before anything else. A non-success status goes to throwUpdateTemplateSyncConfigError
 * together with the raw payload. On success, the builder is filled from the payload only when
 * there is one, so a null payload leaves every field unset. correctErrors then runs before build.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateTemplateSyncConfigResponse
import aws.sdk.kotlin.services.proton.transform.deserializeUpdateTemplateSyncConfigOperationBody
import aws.sdk.kotlin.services.proton.transform.throwUpdateTemplateSyncConfigError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an UpdateTemplateSyncConfig HTTP response into the template sync configuration as
 * updated, or throws on an error status.
 */
internal class UpdateTemplateSyncConfigOperationDeserializer : HttpDeserializer.NonStreaming<UpdateTemplateSyncConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateTemplateSyncConfigResponse {
        // The status check comes first, so the success body parser is never handed an error
        // response on this path.
        if (!call.response.status.isSuccess()) throwUpdateTemplateSyncConfigError(context, call, payload)
        val builder = UpdateTemplateSyncConfigResponse.Builder()
        if (payload != null) {
            deserializeUpdateTemplateSyncConfigOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
