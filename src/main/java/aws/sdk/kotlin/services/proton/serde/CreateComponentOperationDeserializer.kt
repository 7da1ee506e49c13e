package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateComponentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a CreateComponent HTTP response into a CreateComponentResponse, or throws on an error
 * status.
 */
internal class CreateComponentOperationDeserializer : HttpDeserializer.NonStreaming<CreateComponentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateComponentResponse {
        // Throws on a non-success status, so the body parsing below only ever sees success
        // payloads.
        if (!call.response.status.isSuccess()) throwCreateComponentError(context, call, payload)
        val builder = CreateComponentResponse.Builder()
        // A null payload yields a response with no fields set instead of failing.
        if (payload != null) {
            deserializeCreateComponentOperationBody(builder, payload)
        }
        return builder.correctErrors()
            .build()
    }
}
