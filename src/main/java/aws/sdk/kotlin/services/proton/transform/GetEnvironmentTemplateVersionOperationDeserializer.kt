package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetEnvironmentTemplateVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetEnvironmentTemplateVersionOperationDeserializer : HttpDeserialize<GetEnvironmentTemplateVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetEnvironmentTemplateVersionResponse {
        val response = call.response
        // A non-success status never reaches the builder, because the error helper returns Nothing
        // and always throws.
        if (!response.status.isSuccess()) throwGetEnvironmentTemplateVersionError(context, call)

        val builder = GetEnvironmentTemplateVersionResponse.Builder()

        // When the body reads as null, deserialization is skipped and the response is built with
        // every field unset.
        val payload = response.body.readAll()
        if (payload != null) {
            deserializeGetEnvironmentTemplateVersionOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
