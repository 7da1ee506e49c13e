package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.DeleteServiceTemplateVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteServiceTemplateVersionOperationDeserializer : HttpDeserialize<DeleteServiceTemplateVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteServiceTemplateVersionResponse {
        // Non-success responses never reach the builder; the error path returns Nothing and always
        // throws.
        if (!call.response.status.isSuccess()) {
            throwDeleteServiceTemplateVersionError(context, call)
        }

        val builder = DeleteServiceTemplateVersionResponse.Builder()
        // A missing body leaves every field unset, but correctErrors and build still run.
        call.response.body.readAll()?.let {
            deserializeDeleteServiceTemplateVersionOperationBody(builder, it)
        }
        builder.correctErrors()
        return builder.build()
    }
}
