package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.UpdateEnvironmentTemplateVersionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateEnvironmentTemplateVersionOperationDeserializer : HttpDeserialize<UpdateEnvironmentTemplateVersionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateEnvironmentTemplateVersionResponse {
        val response = call.response
        // A non-2xx status never reaches the builder. The error helper returns Nothing, so this
        // path always ends by throwing.
        if (!response.status.isSuccess()) {
            throwUpdateEnvironmentTemplateVersionError(context, call)
        }

        val builder = UpdateEnvironmentTemplateVersionResponse.Builder()
        val payload = response.body.readAll()
        // A null body leaves every field unset, but the builder still goes through correctErrors
        // and build.
        if (payload != null) {
            deserializeUpdateEnvironmentTemplateVersionOperationBody(builder, payload)
        }

        return builder.apply {
            correctErrors()
        }.build()
    }
}
