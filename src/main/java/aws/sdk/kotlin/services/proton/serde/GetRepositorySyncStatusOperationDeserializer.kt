package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.GetRepositorySyncStatusResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetRepositorySyncStatusOperationDeserializer : HttpDeserializer.NonStreaming<GetRepositorySyncStatusResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetRepositorySyncStatusResponse {
        val response = call.response
        // Any non-success status throws here, so the body below is only parsed for successful
        // responses.
        if (!response.status.isSuccess()) { throwGetRepositorySyncStatusError(context, call, payload) }

        val builder = GetRepositorySyncStatusResponse.Builder()
        // A null payload leaves every builder field unset rather than failing.
        if (payload != null) { deserializeGetRepositorySyncStatusOperationBody(builder, payload) }

        // Corrects builder fields before build so that it gets a complete response.
        builder.correctErrors()
        return builder.build()
    }
}
