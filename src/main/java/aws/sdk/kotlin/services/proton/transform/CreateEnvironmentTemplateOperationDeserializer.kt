package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.CreateEnvironmentTemplateResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class CreateEnvironmentTemplateOperationDeserializer : HttpDeserialize<CreateEnvironmentTemplateResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): CreateEnvironmentTemplateResponse {
        val response = call.response

        // Error statuses go to throwCreateEnvironmentTemplateError before any body parsing, so the
        // success parser never reads an error body.
        if (!response.status.isSuccess()) {
            throwCreateEnvironmentTemplateError(context, call)
        }

        val builder = CreateEnvironmentTemplateResponse.Builder()

        // When readAll returns null, the builder keeps its defaults.
        response.body.readAll()?.let { deserializeCreateEnvironmentTemplateOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
