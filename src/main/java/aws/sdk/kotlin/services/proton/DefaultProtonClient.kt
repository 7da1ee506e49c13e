package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.*
import aws.sdk.kotlin.services.proton.serde.*
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

/**
 * Inlined into callers at compile time, so changes require recompiling them.
 */
public const val ServiceApiVersion: String = "2020-07-20"

/**
 * Sends each operation as a JSON 1.0 POST to the configured endpoint. Requests are not signed.
 */
internal class DefaultProtonClient(override val config: ProtonClient.Config) : ProtonClient {
    private val http: HttpClient = HttpClient.newHttpClient()

    // Components
    override suspend fun createComponent(input: CreateComponentRequest): CreateComponentResponse =
        call("CreateComponent", input, CreateComponentOperationSerializer(), CreateComponentOperationDeserializer())

    override suspend fun getComponent(input: GetComponentRequest): GetComponentResponse =
        call("GetComponent", input, GetComponentOperationSerializer(), GetComponentOperationDeserializer())

    // Environments

    // Environment account connections

    // Environment templates

    // Service templates

    // Services and pipelines

    // Service instances
    override suspend fun createServiceInstance(input: CreateServiceInstanceRequest): CreateServiceInstanceResponse =
        call("CreateServiceInstance", input, aws.sdk.kotlin.services.proton.transform.CreateServiceInstanceOperationSerializer(), CreateServiceInstanceOperationDeserializer())

    override suspend fun getServiceInstance(input: GetServiceInstanceRequest): GetServiceInstanceResponse =
        call("GetServiceInstance", input, aws.sdk.kotlin.services.proton.transform.GetServiceInstanceOperationSerializer(), aws.sdk.kotlin.services.proton.transform.GetServiceInstanceOperationDeserializer())

    override suspend fun updateServiceInstance(input: UpdateServiceInstanceRequest): UpdateServiceInstanceResponse =
        call("UpdateServiceInstance", input, UpdateServiceInstanceOperationSerializer(), UpdateServiceInstanceOperationDeserializer())

    override suspend fun getServiceInstanceSyncStatus(input: GetServiceInstanceSyncStatusRequest): GetServiceInstanceSyncStatusResponse =
        call("GetServiceInstanceSyncStatus", input, aws.sdk.kotlin.services.proton.transform.GetServiceInstanceSyncStatusOperationSerializer(), aws.sdk.kotlin.services.proton.transform.GetServiceInstanceSyncStatusOperationDeserializer())

    override suspend fun listServiceInstanceOutputs(input: ListServiceInstanceOutputsRequest): ListServiceInstanceOutputsResponse =
        call("ListServiceInstanceOutputs", input, ListServiceInstanceOutputsOperationSerializer(), ListServiceInstanceOutputsOperationDeserializer())

    // Service sync

    // Template sync
    override suspend fun createTemplateSyncConfig(input: CreateTemplateSyncConfigRequest): CreateTemplateSyncConfigResponse =
        call("CreateTemplateSyncConfig", input, CreateTemplateSyncConfigOperationSerializer(), CreateTemplateSyncConfigOperationDeserializer())

    override suspend fun getTemplateSyncConfig(input: GetTemplateSyncConfigRequest): GetTemplateSyncConfigResponse =
        call("GetTemplateSyncConfig", input, GetTemplateSyncConfigOperationSerializer(), GetTemplateSyncConfigOperationDeserializer())

    override suspend fun updateTemplateSyncConfig(input: UpdateTemplateSyncConfigRequest): UpdateTemplateSyncConfigResponse =
        call("UpdateTemplateSyncConfig", input, aws.sdk.kotlin.services.proton.transform.UpdateTemplateSyncConfigOperationSerializer(), UpdateTemplateSyncConfigOperationDeserializer())

    override suspend fun deleteTemplateSyncConfig(input: DeleteTemplateSyncConfigRequest): DeleteTemplateSyncConfigResponse =
        call("DeleteTemplateSyncConfig", input, DeleteTemplateSyncConfigOperationSerializer(), aws.sdk.kotlin.services.proton.transform.DeleteTemplateSyncConfigOperationDeserializer())

    override suspend fun getTemplateSyncStatus(input: GetTemplateSyncStatusRequest): GetTemplateSyncStatusResponse =
        call("GetTemplateSyncStatus", input, GetTemplateSyncStatusOperationSerializer(), GetTemplateSyncStatusOperationDeserializer())

    // Repositories
    override suspend fun createRepository(input: CreateRepositoryRequest): CreateRepositoryResponse =
        call("CreateRepository", input, CreateRepositoryOperationSerializer(), CreateRepositoryOperationDeserializer())

    override suspend fun getRepository(input: GetRepositoryRequest): GetRepositoryResponse =
        call("GetRepository", input, GetRepositoryOperationSerializer(), aws.sdk.kotlin.services.proton.transform.GetRepositoryOperationDeserializer())

    override suspend fun deleteRepository(input: DeleteRepositoryRequest): DeleteRepositoryResponse =
        call("DeleteRepository", input, DeleteRepositoryOperationSerializer(), DeleteRepositoryOperationDeserializer())

    override suspend fun getRepositorySyncStatus(input: GetRepositorySyncStatusRequest): GetRepositorySyncStatusResponse =
        call("GetRepositorySyncStatus", input, GetRepositorySyncStatusOperationSerializer(), GetRepositorySyncStatusOperationDeserializer())

    // Deployments

    // Account settings, resource counts and tagging

    private suspend fun <I, O> call(operation: String, input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserialize<O>): O =
        call(operation, deserializer) { context -> serializer.serialize(context, input) }

    private suspend fun <I, O> call(operation: String, input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O =
        call(operation, deserializer) { context -> serializer.serialize(context, input) }

    /**
     * The one path of every call: build the request, name the operation in X-Amz-Target, send it,
     * and hand the response to the deserializer, which throws the mapped exception on an error
     * status.
     */
    private suspend fun <O> call(operation: String, deserializer: HttpDeserialize<O>, serialize: suspend (ExecutionContext) -> HttpRequestBuilder): O {
        val context = ExecutionContext(operation)
        val request = serialize(context)
        request.headers["X-Amz-Target"] = "AwsProton20200720.$operation"
        val sent = HttpRequest.newBuilder(URI.create(config.endpointUrl.trimEnd('/') + request.url.path.encoded))
            .POST(HttpRequest.BodyPublishers.ofByteArray(request.body.readAll() ?: ByteArray(0)))
        request.headers.entries().forEach { (name, value) -> sent.header(name, value) }
        val received = http.sendAsync(sent.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        val headers = Headers()
        received.headers().map().forEach { (name, values) -> values.firstOrNull()?.let { headers[name] = it } }
        val response = HttpResponse(HttpStatusCode(received.statusCode()), headers, HttpBody.fromBytes(received.body()))
        return deserializer.deserialize(context, HttpCall(request, response))
    }
}
