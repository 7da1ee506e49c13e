package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateEnvironmentOperationDeserializer : HttpDeserialize<CreateEnvironmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateEnvironmentResponse {
        val response = call.response

        // Error statuses go to the error handler before the body is read.
        if (!response.status.isSuccess()) {
            throwCreateEnvironmentError(context, call)
        }

        val builder = CreateEnvironmentResponse.Builder()

        val payload = response.body.readAll()
        // A missing body leaves the builder with default values.
        if (payload != null) {
            deserializeCreateEnvironmentOperationBody(builder, payload)
        }

        // Runs whether or not a body was parsed.
        builder.correctErrors()

        return builder.build()
    }
}
