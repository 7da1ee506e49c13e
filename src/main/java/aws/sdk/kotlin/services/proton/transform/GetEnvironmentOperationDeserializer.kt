package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetEnvironmentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetEnvironmentOperationDeserializer : HttpDeserialize<GetEnvironmentResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetEnvironmentResponse {
        val response = call.response
        // throwGetEnvironmentError returns Nothing, so any non-success status ends here and the
        // body is never parsed as a GetEnvironmentResponse.
        if (!response.status.isSuccess()) throwGetEnvironmentError(context, call)

        val builder = GetEnvironmentResponse.Builder()
        // A null body skips field parsing, so the builder keeps its defaults.
        response.body.readAll()?.let { deserializeGetEnvironmentOperationBody(builder, it) }

        // Runs on the builder before build, whether or not the body was parsed.
        builder.correctErrors()
        return builder.build()
    }
}
