package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateServiceTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateServiceTemplateOperationDeserializer : HttpDeserialize<CreateServiceTemplateResponse> {
    override suspend fun deserialize(
        context: ExecutionContext,
        call: HttpCall
    ): CreateServiceTemplateResponse {
        val response = call.response
        // A non-success status never returns here: the error helper's return type is Nothing, so
        // the steps below run only for successful responses.
        if (!response.status.isSuccess()) {
            throwCreateServiceTemplateError(context, call)
        }

        val builder = CreateServiceTemplateResponse.Builder()
        // readAll() giving null leaves the builder unset, so the response is built with no fields
        // filled.
        response.body.readAll()?.let { deserializeCreateServiceTemplateOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
