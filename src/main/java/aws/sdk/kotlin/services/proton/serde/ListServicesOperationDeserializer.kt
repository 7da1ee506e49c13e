package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.ListServicesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * A non-success status always goes to the error path, so a body is only parsed as
 * ListServicesResponse on success.
 */
class ListServicesOperationDeserializer : HttpDeserializer.NonStreaming<ListServicesResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListServicesResponse =
        if (!call.response.status.isSuccess()) {
            throwListServicesError(context, call, payload)
        } else {
            val builder = ListServicesResponse.Builder()
            // A null payload leaves the builder empty instead of failing.
            if (payload != null) {
                deserializeListServicesOperationBody(builder, payload)
            }

            // correctErrors runs before build so required fields missing from the body do not make
            // build fail.
            builder.correctErrors()

            builder.build()
        }
}
