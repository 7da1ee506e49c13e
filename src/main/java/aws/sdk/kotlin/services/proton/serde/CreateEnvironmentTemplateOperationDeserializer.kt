/*
 * Builds a CreateEnvironmentTemplateResponse from an HTTP call. Error statuses are handed to the
 * error routine, and otherwise any body fills a builder that is corrected and then built.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateEnvironmentTemplateOperationDeserializer: HttpDeserializer.NonStreaming<CreateEnvironmentTemplateResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateEnvironmentTemplateResponse {
        val response = call.response
        // The status is checked before any body parsing, so error payloads never reach the success
        // deserializer.
        if (!response.status.isSuccess()) {
            throwCreateEnvironmentTemplateError(context, call, payload)
        }

        val builder = CreateEnvironmentTemplateResponse.Builder()
        // A null payload skips body parsing, leaving the builder with its defaults.
        payload?.let { deserializeCreateEnvironmentTemplateOperationBody(builder, it) }
        // correctErrors runs after the body is read and before build.
        builder.correctErrors()
        return builder.build()
    }
}
