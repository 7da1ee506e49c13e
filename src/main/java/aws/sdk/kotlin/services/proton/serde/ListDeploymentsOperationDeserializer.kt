package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListDeploymentsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Turns a ListDeployments HTTP response into a result, or throws a ProtonException for any
 * non-success status.
 */
internal class ListDeploymentsOperationDeserializer : HttpDeserializer.NonStreaming<ListDeploymentsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDeploymentsResponse {
        if (!call.response.status.isSuccess())
            throwListDeploymentsError(context, call, payload)

        val builder = ListDeploymentsResponse.Builder()
        // A null payload still yields a response, with deployments and nextToken left unset before
        // correction.
        if (payload != null)
            deserializeListDeploymentsOperationBody(builder, payload)
        // Fills required members the body omitted with defaults so build() does not fail on a
        // partial response.
        builder.correctErrors()
        return builder.build()
    }
}
