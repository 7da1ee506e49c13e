package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.GetServiceTemplateVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetServiceTemplateVersionOperationDeserializer : HttpDeserialize<GetServiceTemplateVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetServiceTemplateVersionResponse {
        val response = call.response
        // A non-success status always throws, so an error body is never parsed into the response
        // builder.
        if (!response.status.isSuccess()) {
            throwGetServiceTemplateVersionError(context, call)
        }
        val builder = GetServiceTemplateVersionResponse.Builder()
        // A null body leaves every field unset instead of failing.
        response.body.readAll()?.let { deserializeGetServiceTemplateVersionOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
