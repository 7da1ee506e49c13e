package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns an UpdateEnvironmentTemplate HTTP response into an UpdateEnvironmentTemplateResponse, or
 * throws on an error status.
 */
internal class UpdateEnvironmentTemplateOperationDeserializer : HttpDeserializer.NonStreaming<UpdateEnvironmentTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateEnvironmentTemplateResponse {
        // Throws on a non-success status, so the body parsing below only ever sees success
        // payloads.
        if (!call.response.status.isSuccess()) throwUpdateEnvironmentTemplateError(context, call, payload)
        val builder = UpdateEnvironmentTemplateResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) {
            deserializeUpdateEnvironmentTemplateOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
