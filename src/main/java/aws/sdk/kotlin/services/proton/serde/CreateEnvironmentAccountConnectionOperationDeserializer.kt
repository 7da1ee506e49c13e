package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentAccountConnectionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateEnvironmentAccountConnectionOperationDeserializer : HttpDeserializer.NonStreaming<CreateEnvironmentAccountConnectionResponse> {
    /**
     * Non-2xx responses never reach body parsing; the error path always throws.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateEnvironmentAccountConnectionResponse {
        if (!call.response.status.isSuccess()) {
            throwCreateEnvironmentAccountConnectionError(context, call, payload)
        }

        val builder = CreateEnvironmentAccountConnectionResponse.Builder()
        // A null payload still yields a response, built from defaults only.
        if (payload != null) {
            deserializeCreateEnvironmentAccountConnectionOperationBody(builder, payload)
        }
        // Fills required members left unset so build() does not fail on a sparse or empty body.
        builder.correctErrors()
        return builder.build()
    }
}
