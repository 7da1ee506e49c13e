/*
 * Turns a CreateServiceInstance HTTP response into a response object. A non-success status goes to
 * throwCreateServiceInstanceError. Otherwise a builder is filled from the payload, passed through
 * correctErrors and built.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.CreateServiceInstanceResponse
import aws.sdk.kotlin.services.proton.transform.deserializeCreateServiceInstanceOperationBody
import aws.sdk.kotlin.services.proton.transform.throwCreateServiceInstanceError
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateServiceInstanceOperationDeserializer : HttpDeserializer.NonStreaming<CreateServiceInstanceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateServiceInstanceResponse {
        if (!call.response.status.isSuccess()) {
            throwCreateServiceInstanceError(context, call, payload)
        }
        val builder = CreateServiceInstanceResponse.Builder()
                // A null payload skips body parsing, so the builder keeps its defaults, and
                // correctErrors still runs on it before build.
                payload?.let { deserializeCreateServiceInstanceOperationBody(builder, it) }
            builder.correctErrors()
        return builder.build()
    }
}
