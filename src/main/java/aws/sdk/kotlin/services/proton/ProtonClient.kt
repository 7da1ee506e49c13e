/*
 * Declares the client surface for the Proton API: a Config holding the region and endpoint, a
 * companion factory that builds that Config from a DSL block, and one suspend operation per API
 * call. A caller sets fields on Config.Builder inside the block. The factory then builds the
 * Config, which checks region and fills in the endpoint, and only afterwards hands it to
 * DefaultProtonClient. Every operation takes a request model from the model package and returns
 * the matching response model, so requests are built with their own builders before a call. Config
 * has only vals and no public way to change them, so different settings need another client.
 */
package aws.sdk.kotlin.services.proton

import aws.sdk.kotlin.services.proton.model.*
import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The Proton service API. Each operation takes its request model and returns its response model,
 * or throws a ProtonException (or one of its modeled subclasses) when the service refuses it.
 *
 * Create one with `ProtonClient { region = "us-east-1" }`.
 */
public interface ProtonClient {
    /**
     * The settings this client was created with; every field is a val fixed when the Config was
     * built.
     */
    public val config: Config

    /**
     * The companion's invoke operator is what lets ProtonClient { ... } read like a constructor
     * call on the interface.
     */
    public companion object {
        /**
         * Runs the block on a fresh Builder, then build() applies the checks, so a missing region
         * throws IllegalArgumentException here, before any client object exists. Example:
         * ProtonClient { region = "eu-west-1" } gives a client whose config.endpointUrl is the
         * regional endpoint with eu-west-1 in place of <region>.
         */
        public operator fun invoke(block: Config.Builder.() -> Unit): ProtonClient = DefaultProtonClient(Config.Builder().apply(block).build())
    }

    /**
     * region picks the regional endpoint, https://proton.<region>.amazonaws.com; endpointUrl, when
     * set, is used instead.
     */
    public class Config private constructor(builder: Builder) {
        /**
         * Required: requireNotNull throws IllegalArgumentException with this message when the
         * builder's region was left null. The value is not checked further, so any string is
         * accepted, whether or not it names a real region.
         */
        public val region: String = requireNotNull(builder.region) { "A non-null value must be provided for region" }
        /**
         * Must stay below region: properties initialize in declaration order, and reading region
         * before its initializer ran would see it unset. An explicit endpointUrl is taken as
         * given, without checks, and region then plays no part in the URL.
         */
        public val endpointUrl: String = builder.endpointUrl ?: "https://proton.$region.amazonaws.com"

        @SdkDsl
        public class Builder {
            /**
             * Both fields start null and stay mutable until build(). The builder does no checking
             * of its own and leaves region's null check to the Config constructor; endpointUrl may
             * stay null, and the default is then computed.
             */
            public var region: String? = null
            public var endpointUrl: String? = null

            @PublishedApi
            internal fun build(): Config = Config(this)
        }
    }

    // Components
    public suspend fun createComponent(input: CreateComponentRequest): CreateComponentResponse
    /**
     * Each operation is a suspend function, so it must be called from a coroutine or another
     * suspend function, for example inside runBlocking.
     */
    public suspend fun getComponent(input: GetComponentRequest): GetComponentResponse
    public suspend fun updateComponent(input: UpdateComponentRequest): UpdateComponentResponse
    public suspend fun deleteComponent(input: DeleteComponentRequest): DeleteComponentResponse
    public suspend fun listComponents(input: ListComponentsRequest): ListComponentsResponse
    public suspend fun cancelComponentDeployment(input: CancelComponentDeploymentRequest): CancelComponentDeploymentResponse
    public suspend fun listComponentOutputs(input: ListComponentOutputsRequest): ListComponentOutputsResponse
    public suspend fun listComponentProvisionedResources(input: ListComponentProvisionedResourcesRequest): ListComponentProvisionedResourcesResponse

    // Environments
    public suspend fun createEnvironment(input: CreateEnvironmentRequest): CreateEnvironmentResponse
    public suspend fun getEnvironment(input: GetEnvironmentRequest): GetEnvironmentResponse
    public suspend fun updateEnvironment(input: UpdateEnvironmentRequest): UpdateEnvironmentResponse
    public suspend fun deleteEnvironment(input: DeleteEnvironmentRequest): DeleteEnvironmentResponse
    public suspend fun cancelEnvironmentDeployment(input: CancelEnvironmentDeploymentRequest): CancelEnvironmentDeploymentResponse
    public suspend fun listEnvironmentOutputs(input: ListEnvironmentOutputsRequest): ListEnvironmentOutputsResponse

    // Environment account connections
    public suspend fun createEnvironmentAccountConnection(input: CreateEnvironmentAccountConnectionRequest): CreateEnvironmentAccountConnectionResponse
    public suspend fun getEnvironmentAccountConnection(input: GetEnvironmentAccountConnectionRequest): GetEnvironmentAccountConnectionResponse
    public suspend fun updateEnvironmentAccountConnection(input: UpdateEnvironmentAccountConnectionRequest): UpdateEnvironmentAccountConnectionResponse
    public suspend fun deleteEnvironmentAccountConnection(input: DeleteEnvironmentAccountConnectionRequest): DeleteEnvironmentAccountConnectionResponse

    // Environment templates
    public suspend fun createEnvironmentTemplate(input: CreateEnvironmentTemplateRequest): CreateEnvironmentTemplateResponse
    public suspend fun getEnvironmentTemplate(input: GetEnvironmentTemplateRequest): GetEnvironmentTemplateResponse
    public suspend fun updateEnvironmentTemplate(input: UpdateEnvironmentTemplateRequest): UpdateEnvironmentTemplateResponse
    public suspend fun deleteEnvironmentTemplate(input: DeleteEnvironmentTemplateRequest): DeleteEnvironmentTemplateResponse
    public suspend fun createEnvironmentTemplateVersion(input: CreateEnvironmentTemplateVersionRequest): CreateEnvironmentTemplateVersionResponse
    public suspend fun getEnvironmentTemplateVersion(input: GetEnvironmentTemplateVersionRequest): GetEnvironmentTemplateVersionResponse
    public suspend fun updateEnvironmentTemplateVersion(input: UpdateEnvironmentTemplateVersionRequest): UpdateEnvironmentTemplateVersionResponse
    public suspend fun deleteEnvironmentTemplateVersion(input: DeleteEnvironmentTemplateVersionRequest): DeleteEnvironmentTemplateVersionResponse

    // Service templates
    public suspend fun createServiceTemplate(input: CreateServiceTemplateRequest): CreateServiceTemplateResponse
    public suspend fun getServiceTemplate(input: GetServiceTemplateRequest): GetServiceTemplateResponse
    public suspend fun updateServiceTemplate(input: UpdateServiceTemplateRequest): UpdateServiceTemplateResponse
    public suspend fun deleteServiceTemplate(input: DeleteServiceTemplateRequest): DeleteServiceTemplateResponse
    public suspend fun listServiceTemplates(input: ListServiceTemplatesRequest): ListServiceTemplatesResponse
    public suspend fun createServiceTemplateVersion(input: CreateServiceTemplateVersionRequest): CreateServiceTemplateVersionResponse
    public suspend fun getServiceTemplateVersion(input: GetServiceTemplateVersionRequest): GetServiceTemplateVersionResponse
    public suspend fun updateServiceTemplateVersion(input: UpdateServiceTemplateVersionRequest): UpdateServiceTemplateVersionResponse
    public suspend fun deleteServiceTemplateVersion(input: DeleteServiceTemplateVersionRequest): DeleteServiceTemplateVersionResponse
    public suspend fun listServiceTemplateVersions(input: ListServiceTemplateVersionsRequest): ListServiceTemplateVersionsResponse

    // Services and pipelines
    public suspend fun getService(input: GetServiceRequest): GetServiceResponse
    public suspend fun updateService(input: UpdateServiceRequest): UpdateServiceResponse
    public suspend fun deleteService(input: DeleteServiceRequest): DeleteServiceResponse
    public suspend fun listServices(input: ListServicesRequest): ListServicesResponse
    public suspend fun listServicePipelineProvisionedResources(input: ListServicePipelineProvisionedResourcesRequest): ListServicePipelineProvisionedResourcesResponse
    public suspend fun listServicePipelineOutputs(input: ListServicePipelineOutputsRequest): ListServicePipelineOutputsResponse

    // Service instances
    public suspend fun createServiceInstance(input: CreateServiceInstanceRequest): CreateServiceInstanceResponse
    public suspend fun getServiceInstance(input: GetServiceInstanceRequest): GetServiceInstanceResponse
    public suspend fun updateServiceInstance(input: UpdateServiceInstanceRequest): UpdateServiceInstanceResponse
    public suspend fun getServiceInstanceSyncStatus(input: GetServiceInstanceSyncStatusRequest): GetServiceInstanceSyncStatusResponse
    public suspend fun listServiceInstanceOutputs(input: ListServiceInstanceOutputsRequest): ListServiceInstanceOutputsResponse

    // Service sync
    public suspend fun createServiceSyncConfig(input: CreateServiceSyncConfigRequest): CreateServiceSyncConfigResponse
    public suspend fun getServiceSyncConfig(input: GetServiceSyncConfigRequest): GetServiceSyncConfigResponse
    public suspend fun updateServiceSyncConfig(input: UpdateServiceSyncConfigRequest): UpdateServiceSyncConfigResponse
    public suspend fun deleteServiceSyncConfig(input: DeleteServiceSyncConfigRequest): DeleteServiceSyncConfigResponse
    public suspend fun getServiceSyncBlockerSummary(input: GetServiceSyncBlockerSummaryRequest): GetServiceSyncBlockerSummaryResponse
    public suspend fun updateServiceSyncBlocker(input: UpdateServiceSyncBlockerRequest): UpdateServiceSyncBlockerResponse

    // Template sync
    public suspend fun createTemplateSyncConfig(input: CreateTemplateSyncConfigRequest): CreateTemplateSyncConfigResponse
    public suspend fun getTemplateSyncConfig(input: GetTemplateSyncConfigRequest): GetTemplateSyncConfigResponse
    public suspend fun updateTemplateSyncConfig(input: UpdateTemplateSyncConfigRequest): UpdateTemplateSyncConfigResponse
    public suspend fun deleteTemplateSyncConfig(input: DeleteTemplateSyncConfigRequest): DeleteTemplateSyncConfigResponse
    public suspend fun getTemplateSyncStatus(input: GetTemplateSyncStatusRequest): GetTemplateSyncStatusResponse

    // Repositories
    public suspend fun createRepository(input: CreateRepositoryRequest): CreateRepositoryResponse
    public suspend fun getRepository(input: GetRepositoryRequest): GetRepositoryResponse
    public suspend fun deleteRepository(input: DeleteRepositoryRequest): DeleteRepositoryResponse
    public suspend fun getRepositorySyncStatus(input: GetRepositorySyncStatusRequest): GetRepositorySyncStatusResponse

    // Deployments
    public suspend fun getDeployment(input: GetDeploymentRequest): GetDeploymentResponse
    public suspend fun listDeployments(input: ListDeploymentsRequest): ListDeploymentsResponse
    public suspend fun deleteDeployment(input: DeleteDeploymentRequest): DeleteDeploymentResponse

    // Account settings, resource counts and tagging
    public suspend fun getAccountSettings(input: GetAccountSettingsRequest = GetAccountSettingsRequest { }): GetAccountSettingsResponse
    public suspend fun updateAccountSettings(input: UpdateAccountSettingsRequest): UpdateAccountSettingsResponse
    /**
     * Like getAccountSettings above, this has a default argument, so a caller can omit the
     * request; each such call builds a new empty request through the DSL. Defaults declared on an
     * interface method apply to calls through the interface, and an overriding implementation may
     * not redeclare them.
     */
    public suspend fun getResourcesSummary(input: GetResourcesSummaryRequest = GetResourcesSummaryRequest { }): GetResourcesSummaryResponse
    public suspend fun tagResource(input: TagResourceRequest): TagResourceResponse
}
