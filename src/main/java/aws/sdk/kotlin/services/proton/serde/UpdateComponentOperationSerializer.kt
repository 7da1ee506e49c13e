/*
 * Builds the HTTP request for UpdateComponent as a POST to the path "/", carrying a JSON body
 * produced by serializeUpdateComponentOperationBody. A JSON 1.0 Content-Type is added only when
 * the body is non-empty.
 */
package aws.sdk.kotlin.services.proton.serde

import aws.sdk.kotlin.services.proton.model.UpdateComponentRequest
import aws.sdk.kotlin.services.proton.transform.serializeUpdateComponentOperationBody
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateComponentOperationSerializer : HttpSerializer.NonStreaming<UpdateComponentRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateComponentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        
        builder.url.path.encoded = "/"
        
        
        
        val body = serializeUpdateComponentOperationBody(context, input)
        builder.body = HttpBody.fromBytes(body)
        // setMissing leaves any Content-Type that is already present untouched, and an empty body
        // gets no Content-Type at all.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.0")
        }
        
        
        return builder    
    }
}
