package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateServiceTemplateVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateServiceTemplateVersionOperationDeserializer : HttpDeserialize<CreateServiceTemplateVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateServiceTemplateVersionResponse {
        val response = call.response
        // Non-success statuses are handed to the error path before any response body is parsed.
        if (!response.status.isSuccess()) {
            throwCreateServiceTemplateVersionError(context, call)
        }

        val builder = CreateServiceTemplateVersionResponse.Builder()
        // A missing body leaves the builder at its defaults instead of failing.
        response.body.readAll()?.let { builder.deserializeCreateServiceTemplateVersionOperationBody(it) }
        builder.correctErrors()
        return builder.build()
    }
}
