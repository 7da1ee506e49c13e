package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetEnvironmentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetEnvironmentOperationDeserializer : HttpDeserializer.NonStreaming<GetEnvironmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetEnvironmentResponse {
        // A non-success status never returns from here, because the error function's type is
        // Nothing and it always throws.
        if (!call.response.status.isSuccess()) throwGetEnvironmentError(context, call, payload)

        val builder = GetEnvironmentResponse.Builder()
        // With a null payload the body is not parsed and the builder keeps its default values.
        if (payload != null) {
            deserializeGetEnvironmentOperationBody(builder, payload)
        }
        // correctErrors runs after parsing so that it also covers members the body left unset.
        builder.correctErrors()
        return builder.build()
    }
}
