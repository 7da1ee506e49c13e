/*
 * Implements the Proton client by sending every operation down one private path: the input is
 * serialized into a request builder, the operation name is stamped into a header, the request goes
 * out through the JDK HttpClient, and the reply is rebuilt as a runtime HttpResponse for the
 * operation's deserializer. Each public method only pairs an operation name with its serializer
 * and deserializer. Two small overloads turn either kind of serializer into one suspending lambda,
 * so the shared path has a single shape. All calls on an instance share one HttpClient, each call
 * gets its own ExecutionContext, and calls need no particular order.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.*
import aws.sdk.kotlin.services.proton.serde.*
import aws.sdk.kotlin.services.proton.transform.GetResourcesSummaryOperationDeserializer
import aws.sdk.kotlin.services.proton.transform.GetResourcesSummaryOperationSerializer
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
 * Public constant for the service's API version. The X-Amz-Target prefix in call is its own
 * literal and is not built from this value, so changing one leaves the other as it was.
 */
public const val ServiceApiVersion: String = "2020-07-20"

/**
 * Sends each operation as a JSON 1.0 POST to the configured endpoint. Requests are not signed.
 */
internal class DefaultProtonClient(override val config: ProtonClient.Config) : ProtonClient {
    /**
     * One JDK client is created with the instance and reused by every operation it sends. It is
     * built with default settings, and the requests built in call set no timeout, so a call waits
     * as long as the JDK client waits.
     */
    private val http: HttpClient = HttpClient.newHttpClient()

    // Components
    override suspend fun createComponent(input: CreateComponentRequest): CreateComponentResponse =
        call("CreateComponent", input, CreateComponentOperationSerializer(), CreateComponentOperationDeserializer())

    /**
     * The string passed to call is both the name in the ExecutionContext and the suffix of
     * X-Amz-Target. It must match the service's operation name exactly, or the service receives a
     * target it does not know, even though the serializer and deserializer are correct.
     */
    override suspend fun getComponent(input: GetComponentRequest): GetComponentResponse =
        call("GetComponent", input, GetComponentOperationSerializer(), GetComponentOperationDeserializer())

    /**
     * Updates go through the same path as reads. The method is always POST and only the target
     * header tells the service which operation is meant, so the name and the serializer must
     * describe the same operation.
     */
    override suspend fun updateComponent(input: UpdateComponentRequest): UpdateComponentResponse =
        call("UpdateComponent", input, UpdateComponentOperationSerializer(), UpdateComponentOperationDeserializer())

    override suspend fun deleteComponent(input: DeleteComponentRequest): DeleteComponentResponse =
        call("DeleteComponent", input, DeleteComponentOperationSerializer(), DeleteComponentOperationDeserializer())

    /**
     * A list operation makes exactly one request per call. Any paging token travels inside the
     * request and response models, and nothing here loops to fetch further pages.
     */
    override suspend fun listComponents(input: ListComponentsRequest): ListComponentsResponse =
        call("ListComponents", input, ListComponentsOperationSerializer(), ListComponentsOperationDeserializer())

    override suspend fun cancelComponentDeployment(input: CancelComponentDeploymentRequest): CancelComponentDeploymentResponse =
        call("CancelComponentDeployment", input, CancelComponentDeploymentOperationSerializer(), CancelComponentDeploymentOperationDeserializer())

    override suspend fun listComponentOutputs(input: ListComponentOutputsRequest): ListComponentOutputsResponse =
        call("ListComponentOutputs", input, ListComponentOutputsOperationSerializer(), ListComponentOutputsOperationDeserializer())

    override suspend fun listComponentProvisionedResources(input: ListComponentProvisionedResourcesRequest): ListComponentProvisionedResourcesResponse =
        call("ListComponentProvisionedResources", input, ListComponentProvisionedResourcesOperationSerializer(), ListComponentProvisionedResourcesOperationDeserializer())

    // Environments
    override suspend fun createEnvironment(input: CreateEnvironmentRequest): CreateEnvironmentResponse =
        call("CreateEnvironment", input, aws.sdk.kotlin.services.proton.transform.CreateEnvironmentOperationSerializer(), aws.sdk.kotlin.services.proton.transform.CreateEnvironmentOperationDeserializer())

    /**
     * The serializer and deserializer are built fresh on every call and dropped afterwards. They
     * only need to be usable for a single call.
     */
    override suspend fun getEnvironment(input: GetEnvironmentRequest): GetEnvironmentResponse =
        call("GetEnvironment", input, GetEnvironmentOperationSerializer(), GetEnvironmentOperationDeserializer())

    override suspend fun updateEnvironment(input: UpdateEnvironmentRequest): UpdateEnvironmentResponse =
        call("UpdateEnvironment", input, UpdateEnvironmentOperationSerializer(), UpdateEnvironmentOperationDeserializer())

    override suspend fun deleteEnvironment(input: DeleteEnvironmentRequest): DeleteEnvironmentResponse =
        call("DeleteEnvironment", input, DeleteEnvironmentOperationSerializer(), DeleteEnvironmentOperationDeserializer())

    override suspend fun cancelEnvironmentDeployment(input: CancelEnvironmentDeploymentRequest): CancelEnvironmentDeploymentResponse =
        call("CancelEnvironmentDeployment", input, CancelEnvironmentDeploymentOperationSerializer(), CancelEnvironmentDeploymentOperationDeserializer())

    override suspend fun listEnvironmentOutputs(input: ListEnvironmentOutputsRequest): ListEnvironmentOutputsResponse =
        call("ListEnvironmentOutputs", input, ListEnvironmentOutputsOperationSerializer(), ListEnvironmentOutputsOperationDeserializer())


    // Environment account connections
    override suspend fun createEnvironmentAccountConnection(input: CreateEnvironmentAccountConnectionRequest): CreateEnvironmentAccountConnectionResponse =
        call("CreateEnvironmentAccountConnection", input, CreateEnvironmentAccountConnectionOperationSerializer(), CreateEnvironmentAccountConnectionOperationDeserializer())

    /**
     * These classes are named fully from the transform package. Unqualified names elsewhere
     * resolve through the imports or this package instead, so two same-looking names in different
     * methods can point at different classes.
     */
    override suspend fun getEnvironmentAccountConnection(input: GetEnvironmentAccountConnectionRequest): GetEnvironmentAccountConnectionResponse =
        call("GetEnvironmentAccountConnection", input, aws.sdk.kotlin.services.proton.transform.GetEnvironmentAccountConnectionOperationSerializer(), aws.sdk.kotlin.services.proton.transform.GetEnvironmentAccountConnectionOperationDeserializer())

    override suspend fun updateEnvironmentAccountConnection(input: UpdateEnvironmentAccountConnectionRequest): UpdateEnvironmentAccountConnectionResponse =
        call("UpdateEnvironmentAccountConnection", input, aws.sdk.kotlin.services.proton.transform.UpdateEnvironmentAccountConnectionOperationSerializer(), aws.sdk.kotlin.services.proton.transform.UpdateEnvironmentAccountConnectionOperationDeserializer())

    /**
     * The serializer and the deserializer are resolved independently: the first by its plain name,
     * the second through the transform package. The name on each side must still refer to the
     * classes for DeleteEnvironmentAccountConnection.
     */
    override suspend fun deleteEnvironmentAccountConnection(input: DeleteEnvironmentAccountConnectionRequest): DeleteEnvironmentAccountConnectionResponse =
        call("DeleteEnvironmentAccountConnection", input, DeleteEnvironmentAccountConnectionOperationSerializer(), aws.sdk.kotlin.services.proton.transform.DeleteEnvironmentAccountConnectionOperationDeserializer())


    // Environment templates
    override suspend fun createEnvironmentTemplate(input: CreateEnvironmentTemplateRequest): CreateEnvironmentTemplateResponse =
        call("CreateEnvironmentTemplate", input, aws.sdk.kotlin.services.proton.transform.CreateEnvironmentTemplateOperationSerializer(), aws.sdk.kotlin.services.proton.transform.CreateEnvironmentTemplateOperationDeserializer())

    /**
     * Here the serializer is named fully and the deserializer by its plain name, the reverse of
     * the pairing used for deleteEnvironmentAccountConnection.
     */
    override suspend fun getEnvironmentTemplate(input: GetEnvironmentTemplateRequest): GetEnvironmentTemplateResponse =
        call("GetEnvironmentTemplate", input, aws.sdk.kotlin.services.proton.transform.GetEnvironmentTemplateOperationSerializer(), GetEnvironmentTemplateOperationDeserializer())

    override suspend fun updateEnvironmentTemplate(input: UpdateEnvironmentTemplateRequest): UpdateEnvironmentTemplateResponse =
        call("UpdateEnvironmentTemplate", input, UpdateEnvironmentTemplateOperationSerializer(), UpdateEnvironmentTemplateOperationDeserializer())

    override suspend fun deleteEnvironmentTemplate(input: DeleteEnvironmentTemplateRequest): DeleteEnvironmentTemplateResponse =
        call("DeleteEnvironmentTemplate", input, aws.sdk.kotlin.services.proton.transform.DeleteEnvironmentTemplateOperationSerializer(), aws.sdk.kotlin.services.proton.transform.DeleteEnvironmentTemplateOperationDeserializer())

    override suspend fun createEnvironmentTemplateVersion(input: CreateEnvironmentTemplateVersionRequest): CreateEnvironmentTemplateVersionResponse =
        call("CreateEnvironmentTemplateVersion", input, aws.sdk.kotlin.services.proton.transform.CreateEnvironmentTemplateVersionOperationSerializer(), aws.sdk.kotlin.services.proton.transform.CreateEnvironmentTemplateVersionOperationDeserializer())

    override suspend fun getEnvironmentTemplateVersion(input: GetEnvironmentTemplateVersionRequest): GetEnvironmentTemplateVersionResponse =
        call("GetEnvironmentTemplateVersion", input, aws.sdk.kotlin.services.proton.transform.GetEnvironmentTemplateVersionOperationSerializer(), aws.sdk.kotlin.services.proton.transform.GetEnvironmentTemplateVersionOperationDeserializer())

    override suspend fun updateEnvironmentTemplateVersion(input: UpdateEnvironmentTemplateVersionRequest): UpdateEnvironmentTemplateVersionResponse =
        call("UpdateEnvironmentTemplateVersion", input, UpdateEnvironmentTemplateVersionOperationSerializer(), UpdateEnvironmentTemplateVersionOperationDeserializer())

    override suspend fun deleteEnvironmentTemplateVersion(input: DeleteEnvironmentTemplateVersionRequest): DeleteEnvironmentTemplateVersionResponse =
        call("DeleteEnvironmentTemplateVersion", input, aws.sdk.kotlin.services.proton.transform.DeleteEnvironmentTemplateVersionOperationSerializer(), aws.sdk.kotlin.services.proton.transform.DeleteEnvironmentTemplateVersionOperationDeserializer())

    // Service templates
    override suspend fun createServiceTemplate(input: CreateServiceTemplateRequest): CreateServiceTemplateResponse =
        call("CreateServiceTemplate", input, aws.sdk.kotlin.services.proton.transform.CreateServiceTemplateOperationSerializer(), aws.sdk.kotlin.services.proton.transform.CreateServiceTemplateOperationDeserializer())

    /**
     * Reads take the same path as writes. A 404 or other error status reaches the deserializer
     * like any other response, and whatever it throws passes straight out of this method.
     */
    override suspend fun getServiceTemplate(input: GetServiceTemplateRequest): GetServiceTemplateResponse =
        call("GetServiceTemplate", input, GetServiceTemplateOperationSerializer(), GetServiceTemplateOperationDeserializer())

    override suspend fun updateServiceTemplate(input: UpdateServiceTemplateRequest): UpdateServiceTemplateResponse =
        call("UpdateServiceTemplate", input, UpdateServiceTemplateOperationSerializer(), UpdateServiceTemplateOperationDeserializer())

    override suspend fun deleteServiceTemplate(input: DeleteServiceTemplateRequest): DeleteServiceTemplateResponse =
        call("DeleteServiceTemplate", input, DeleteServiceTemplateOperationSerializer(), DeleteServiceTemplateOperationDeserializer())

    override suspend fun listServiceTemplates(input: ListServiceTemplatesRequest): ListServiceTemplatesResponse =
        call("ListServiceTemplates", input, ListServiceTemplatesOperationSerializer(), ListServiceTemplatesOperationDeserializer())

    override suspend fun createServiceTemplateVersion(input: CreateServiceTemplateVersionRequest): CreateServiceTemplateVersionResponse =
        call("CreateServiceTemplateVersion", input, aws.sdk.kotlin.services.proton.transform.CreateServiceTemplateVersionOperationSerializer(), aws.sdk.kotlin.services.proton.transform.CreateServiceTemplateVersionOperationDeserializer())

    override suspend fun getServiceTemplateVersion(input: GetServiceTemplateVersionRequest): GetServiceTemplateVersionResponse =
        call("GetServiceTemplateVersion", input, GetServiceTemplateVersionOperationSerializer(), GetServiceTemplateVersionOperationDeserializer())

    override suspend fun updateServiceTemplateVersion(input: UpdateServiceTemplateVersionRequest): UpdateServiceTemplateVersionResponse =
        call("UpdateServiceTemplateVersion", input, UpdateServiceTemplateVersionOperationSerializer(), UpdateServiceTemplateVersionOperationDeserializer())

    override suspend fun deleteServiceTemplateVersion(input: DeleteServiceTemplateVersionRequest): DeleteServiceTemplateVersionResponse =
        call("DeleteServiceTemplateVersion", input, aws.sdk.kotlin.services.proton.transform.DeleteServiceTemplateVersionOperationSerializer(), aws.sdk.kotlin.services.proton.transform.DeleteServiceTemplateVersionOperationDeserializer())

    /**
     * The serializer is resolved through the imports and the deserializer through the transform
     * package, so the two halves of one operation may come from different packages.
     */
    override suspend fun listServiceTemplateVersions(input: ListServiceTemplateVersionsRequest): ListServiceTemplateVersionsResponse =
        call("ListServiceTemplateVersions", input, ListServiceTemplateVersionsOperationSerializer(), aws.sdk.kotlin.services.proton.transform.ListServiceTemplateVersionsOperationDeserializer())

    // Services and pipelines
    override suspend fun getService(input: GetServiceRequest): GetServiceResponse =
        call("GetService", input, GetServiceOperationSerializer(), GetServiceOperationDeserializer())

    /**
     * When an operation's input type changes, its serializer must change with it, because call
     * passes the input to the serializer untouched.
     */
    override suspend fun updateService(input: UpdateServiceRequest): UpdateServiceResponse =
        call("UpdateService", input, UpdateServiceOperationSerializer(), UpdateServiceOperationDeserializer())

    override suspend fun deleteService(input: DeleteServiceRequest): DeleteServiceResponse =
        call("DeleteService", input, DeleteServiceOperationSerializer(), DeleteServiceOperationDeserializer())

    /**
     * The response type is whatever the deserializer builds. The method adds no defaults, so an
     * empty list in the service's reply comes back as the deserializer maps it.
     */
    override suspend fun listServices(input: ListServicesRequest): ListServicesResponse =
        call("ListServices", input, ListServicesOperationSerializer(), ListServicesOperationDeserializer())

    override suspend fun listServicePipelineProvisionedResources(input: ListServicePipelineProvisionedResourcesRequest): ListServicePipelineProvisionedResourcesResponse =
        call("ListServicePipelineProvisionedResources", input, ListServicePipelineProvisionedResourcesOperationSerializer(), ListServicePipelineProvisionedResourcesOperationDeserializer())

    override suspend fun listServicePipelineOutputs(input: ListServicePipelineOutputsRequest): ListServicePipelineOutputsResponse =
        call("ListServicePipelineOutputs", input, ListServicePipelineOutputsOperationSerializer(), ListServicePipelineOutputsOperationDeserializer())

    // Service instances
    override suspend fun createServiceInstance(input: CreateServiceInstanceRequest): CreateServiceInstanceResponse =
        call("CreateServiceInstance", input, aws.sdk.kotlin.services.proton.transform.CreateServiceInstanceOperationSerializer(), CreateServiceInstanceOperationDeserializer())

    /**
     * Both classes are named fully from the transform package, just like the service-sync config
     * operations that follow.
     */
    override suspend fun getServiceInstance(input: GetServiceInstanceRequest): GetServiceInstanceResponse =
        call("GetServiceInstance", input, aws.sdk.kotlin.services.proton.transform.GetServiceInstanceOperationSerializer(), aws.sdk.kotlin.services.proton.transform.GetServiceInstanceOperationDeserializer())

    override suspend fun updateServiceInstance(input: UpdateServiceInstanceRequest): UpdateServiceInstanceResponse =
        call("UpdateServiceInstance", input, UpdateServiceInstanceOperationSerializer(), UpdateServiceInstanceOperationDeserializer())

    override suspend fun getServiceInstanceSyncStatus(input: GetServiceInstanceSyncStatusRequest): GetServiceInstanceSyncStatusResponse =
        call("GetServiceInstanceSyncStatus", input, aws.sdk.kotlin.services.proton.transform.GetServiceInstanceSyncStatusOperationSerializer(), aws.sdk.kotlin.services.proton.transform.GetServiceInstanceSyncStatusOperationDeserializer())

    override suspend fun listServiceInstanceOutputs(input: ListServiceInstanceOutputsRequest): ListServiceInstanceOutputsResponse =
        call("ListServiceInstanceOutputs", input, ListServiceInstanceOutputsOperationSerializer(), ListServiceInstanceOutputsOperationDeserializer())

    // Service sync
    override suspend fun createServiceSyncConfig(input: CreateServiceSyncConfigRequest): CreateServiceSyncConfigResponse =
        call("CreateServiceSyncConfig", input, aws.sdk.kotlin.services.proton.transform.CreateServiceSyncConfigOperationSerializer(), aws.sdk.kotlin.services.proton.transform.CreateServiceSyncConfigOperationDeserializer())

    /**
     * Like every wrapper, this method holds no state of its own. Two calls running at once share
     * only the HttpClient, and each has its own context and request builder.
     */
    override suspend fun getServiceSyncConfig(input: GetServiceSyncConfigRequest): GetServiceSyncConfigResponse =
        call("GetServiceSyncConfig", input, GetServiceSyncConfigOperationSerializer(), GetServiceSyncConfigOperationDeserializer())

    override suspend fun updateServiceSyncConfig(input: UpdateServiceSyncConfigRequest): UpdateServiceSyncConfigResponse =
        call("UpdateServiceSyncConfig", input, UpdateServiceSyncConfigOperationSerializer(), UpdateServiceSyncConfigOperationDeserializer())

    override suspend fun deleteServiceSyncConfig(input: DeleteServiceSyncConfigRequest): DeleteServiceSyncConfigResponse =
        call("DeleteServiceSyncConfig", input, DeleteServiceSyncConfigOperationSerializer(), DeleteServiceSyncConfigOperationDeserializer())

    override suspend fun getServiceSyncBlockerSummary(input: GetServiceSyncBlockerSummaryRequest): GetServiceSyncBlockerSummaryResponse =
        call("GetServiceSyncBlockerSummary", input, GetServiceSyncBlockerSummaryOperationSerializer(), GetServiceSyncBlockerSummaryOperationDeserializer())

    override suspend fun updateServiceSyncBlocker(input: UpdateServiceSyncBlockerRequest): UpdateServiceSyncBlockerResponse =
        call("UpdateServiceSyncBlocker", input, UpdateServiceSyncBlockerOperationSerializer(), UpdateServiceSyncBlockerOperationDeserializer())

    // Template sync
    override suspend fun createTemplateSyncConfig(input: CreateTemplateSyncConfigRequest): CreateTemplateSyncConfigResponse =
        call("CreateTemplateSyncConfig", input, CreateTemplateSyncConfigOperationSerializer(), CreateTemplateSyncConfigOperationDeserializer())

    override suspend fun getTemplateSyncConfig(input: GetTemplateSyncConfigRequest): GetTemplateSyncConfigResponse =
        call("GetTemplateSyncConfig", input, GetTemplateSyncConfigOperationSerializer(), GetTemplateSyncConfigOperationDeserializer())

    /**
     * The serializer comes from transform and the deserializer by its plain name. The same name
     * can exist in both the transform and serde packages, so keep the qualified form when editing.
     */
    override suspend fun updateTemplateSyncConfig(input: UpdateTemplateSyncConfigRequest): UpdateTemplateSyncConfigResponse =
        call("UpdateTemplateSyncConfig", input, aws.sdk.kotlin.services.proton.transform.UpdateTemplateSyncConfigOperationSerializer(), UpdateTemplateSyncConfigOperationDeserializer())

    override suspend fun deleteTemplateSyncConfig(input: DeleteTemplateSyncConfigRequest): DeleteTemplateSyncConfigResponse =
        call("DeleteTemplateSyncConfig", input, DeleteTemplateSyncConfigOperationSerializer(), aws.sdk.kotlin.services.proton.transform.DeleteTemplateSyncConfigOperationDeserializer())

    override suspend fun getTemplateSyncStatus(input: GetTemplateSyncStatusRequest): GetTemplateSyncStatusResponse =
        call("GetTemplateSyncStatus", input, GetTemplateSyncStatusOperationSerializer(), GetTemplateSyncStatusOperationDeserializer())

    // Repositories
    override suspend fun createRepository(input: CreateRepositoryRequest): CreateRepositoryResponse =
        call("CreateRepository", input, CreateRepositoryOperationSerializer(), CreateRepositoryOperationDeserializer())

    /**
     * The deserializer here is named fully from transform while the serializer is not, the same
     * split as getServiceTemplate uses the other way round.
     */
    override suspend fun getRepository(input: GetRepositoryRequest): GetRepositoryResponse =
        call("GetRepository", input, GetRepositoryOperationSerializer(), aws.sdk.kotlin.services.proton.transform.GetRepositoryOperationDeserializer())

    override suspend fun deleteRepository(input: DeleteRepositoryRequest): DeleteRepositoryResponse =
        call("DeleteRepository", input, DeleteRepositoryOperationSerializer(), DeleteRepositoryOperationDeserializer())

    override suspend fun getRepositorySyncStatus(input: GetRepositorySyncStatusRequest): GetRepositorySyncStatusResponse =
        call("GetRepositorySyncStatus", input, GetRepositorySyncStatusOperationSerializer(), GetRepositorySyncStatusOperationDeserializer())

    // Deployments
    override suspend fun getDeployment(input: GetDeploymentRequest): GetDeploymentResponse =
        call("GetDeployment", input, GetDeploymentOperationSerializer(), GetDeploymentOperationDeserializer())

    override suspend fun listDeployments(input: ListDeploymentsRequest): ListDeploymentsResponse =
        call("ListDeployments", input, ListDeploymentsOperationSerializer(), ListDeploymentsOperationDeserializer())

    /**
     * The delete response is produced by the deserializer from the reply even when the service
     * sends little or no body. Whether an empty body is accepted is decided there, not here.
     */
    override suspend fun deleteDeployment(input: DeleteDeploymentRequest): DeleteDeploymentResponse =
        call("DeleteDeployment", input, DeleteDeploymentOperationSerializer(), DeleteDeploymentOperationDeserializer())

    // Account settings, resource counts and tagging
    override suspend fun getAccountSettings(input: GetAccountSettingsRequest): GetAccountSettingsResponse =
        call("GetAccountSettings", input, GetAccountSettingsOperationSerializer(), GetAccountSettingsOperationDeserializer())

    override suspend fun updateAccountSettings(input: UpdateAccountSettingsRequest): UpdateAccountSettingsResponse =
        call("UpdateAccountSettings", input, UpdateAccountSettingsOperationSerializer(), UpdateAccountSettingsOperationDeserializer())

    /**
     * GetResourcesSummary's serializer and deserializer are imported by name from transform. In
     * Kotlin an explicit import wins over a same-named class reached through a star import, so
     * these resolve to the transform classes.
     */
    override suspend fun getResourcesSummary(input: GetResourcesSummaryRequest): GetResourcesSummaryResponse =
        call("GetResourcesSummary", input, GetResourcesSummaryOperationSerializer(), GetResourcesSummaryOperationDeserializer())

    /**
     * This is the last operation in the list. Adding another means writing one more method of this
     * shape with the name, serializer and deserializer of the same operation.
     */
    override suspend fun tagResource(input: TagResourceRequest): TagResourceResponse =
        call("TagResource", input, TagResourceOperationSerializer(), TagResourceOperationDeserializer())

    /**
     * Kotlin picks this overload or the next one by the serializer's declared type. Each wraps the
     * serializer in a lambda, so the shared call never needs to know which kind it was given.
     */
    private suspend fun <I, O> call(operation: String, input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserialize<O>): O =
        call(operation, deserializer) { context -> serializer.serialize(context, input) }

    /**
     * This overload is for serializers typed as HttpSerialize. Its lambda calls the serializer
     * with the same context the deserializer later receives.
     */
    private suspend fun <I, O> call(operation: String, input: I, serializer: HttpSerialize<I>, deserializer: HttpDeserialize<O>): O =
        call(operation, deserializer) { context -> serializer.serialize(context, input) }

    /**
     * The one path of every call: build the request, name the operation in X-Amz-Target, send it,
     * and hand the response to the deserializer, which throws the mapped exception on an error
     * status.
     */
    private suspend fun <O> call(operation: String, deserializer: HttpDeserialize<O>, serialize: suspend (ExecutionContext) -> HttpRequestBuilder): O {
        // A new context is made for each call and passed to both the serializer and the
        // deserializer. Anything the serializer records in it is visible to the deserializer, and
        // nothing carries over between calls.
        val context = ExecutionContext(operation)
        // Serialization runs first so the builder exists before headers are added. Any header the
        // serializer sets is sent unless the next line replaces it.
        val request = serialize(context)
        // The header is assigned after serialization, so this value is the one sent: the fixed
        // prefix, a dot, and the operation name, such as GetService for getService.
        request.headers["X-Amz-Target"] = "AwsProton20200720.$operation"
        // Only the encoded path of the builder's URL is appended to the configured endpoint; its
        // host and query are not used. Trimming trailing slashes first means an endpoint ending in
        // "/" plus the path "/" yields one slash rather than two. URI.create throws
        // IllegalArgumentException if the joined string is not a valid URI.
        val sent = HttpRequest.newBuilder(URI.create(config.endpointUrl.trimEnd('/') + request.url.path.encoded))
            .POST(HttpRequest.BodyPublishers.ofByteArray(request.body.readAll() ?: ByteArray(0)))
        // Every header from the builder, including X-Amz-Target and any the serializer set, is
        // copied onto the JDK request before it is built.
        request.headers.entries().forEach { (name, value) -> sent.header(name, value) }
        // sendAsync with await suspends the coroutine instead of blocking a thread. A connection
        // failure completes the future exceptionally, and await rethrows it, so the deserializer
        // never runs. The whole response body is buffered as a byte array.
        val received = http.sendAsync(sent.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        // The JDK headers are copied into the runtime's Headers type because the deserializer
        // expects a runtime HttpResponse.
        val headers = Headers()
        // Only the first value of each header name is kept, so a header the server sends twice
        // reaches the deserializer with just its first value. A name with an empty value list is
        // skipped.
        received.headers().map().forEach { (name, values) -> values.firstOrNull()?.let { headers[name] = it } }
        // The status code is wrapped unchanged, with no check on its range. The body is handed
        // over from memory, so the deserializer can read it at any point.
        val response = HttpResponse(HttpStatusCode(received.statusCode()), headers, HttpBody.fromBytes(received.body()))
        // HttpCall pairs the built request with the rebuilt response, so the deserializer sees
        // both. Its result, or the exception it throws for an error status, is what the public
        // method returns or throws.
        return deserializer.deserialize(context, HttpCall(request, response))
    }
}
