package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateComponentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateComponentOperationDeserializer : HttpDeserializer.NonStreaming<UpdateComponentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateComponentResponse {
        val response = call.response
        // A non-2xx status never returns, because throwUpdateComponentError always throws. Only
        // success responses reach the builder below.
        if (!response.status.isSuccess()) {
            throwUpdateComponentError(context, call, payload)
        }

        val builder = UpdateComponentResponse.Builder()
        // A null payload still produces a response, with component left unset.
        if (payload != null) {
            deserializeUpdateComponentOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
