package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateServiceInstanceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateServiceInstanceOperationDeserializer : HttpDeserializer.NonStreaming<UpdateServiceInstanceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload:ByteArray?):UpdateServiceInstanceResponse {
        // Errors are thrown before any body parsing, and the helper never returns.
        if (!call.response.status.isSuccess()) {
            throwUpdateServiceInstanceError(context, call, payload)
        }

        val builder = UpdateServiceInstanceResponse.Builder()

        // A null payload still yields a response, with every member unset.
        if (payload != null ) {
            deserializeUpdateServiceInstanceOperationBody(builder, payload)
        }

        // Runs on both paths, including when no body was parsed.
        builder.correctErrors()
        return builder.build()
    }
}
