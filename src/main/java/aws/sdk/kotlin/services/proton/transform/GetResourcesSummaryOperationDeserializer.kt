package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetResourcesSummaryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetResourcesSummaryOperationDeserializer : HttpDeserialize<GetResourcesSummaryResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetResourcesSummaryResponse {
        // A non-success status never returns; the helper always throws a typed exception.
        if (!call.response.status.isSuccess()) {
            throwGetResourcesSummaryError(context, call)
        }

        val builder = GetResourcesSummaryResponse.Builder()
        // A null body skips parsing, so the builder goes to correctErrors and build without counts
        // set.
        call.response.body.readAll()?.let { deserializeGetResourcesSummaryOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}
