package aws.sdk.kotlin.services.proton.transform

import aws.sdk.kotlin.services.proton.model.ListServiceTemplateVersionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListServiceTemplateVersionsOperationDeserializer : HttpDeserialize<ListServiceTemplateVersionsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ListServiceTemplateVersionsResponse {
        // Non-2xx responses never reach body parsing, because the error helper always throws.
        if (!call.response.status.isSuccess()) {
            throwListServiceTemplateVersionsError(context, call)
        }

        val builder = ListServiceTemplateVersionsResponse.Builder()
        val payload = call.response.body.readAll()
        // An absent body leaves every field unset instead of failing.
        if (payload != null) {
            deserializeListServiceTemplateVersionsOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
