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
    public val config: Config

    public companion object {
        public operator fun invoke(block: Config.Builder.() -> Unit): ProtonClient = DefaultProtonClient(Config.Builder().apply(block).build())
    }

    /**
     * region picks the regional endpoint, https://proton.<region>.amazonaws.com; endpointUrl, when
     * set, is used instead.
     */
    public class Config private constructor(builder: Builder) {
        public val region: String = requireNotNull(builder.region) { "A non-null value must be provided for region" }
        public val endpointUrl: String = builder.endpointUrl ?: "https://proton.$region.amazonaws.com"

        @SdkDsl
        public class Builder {
            public var region: String? = null
            public var endpointUrl: String? = null

            @PublishedApi
            internal fun build(): Config = Config(this)
        }
    }

    // Components
    public suspend fun createComponent(input: CreateComponentRequest): CreateComponentResponse
    public suspend fun getComponent(input: GetComponentRequest): GetComponentResponse

    // Environments

    // Environment account connections

    // Environment templates

    // Service templates

    // Services and pipelines
    public suspend fun getService(input: GetServiceRequest): GetServiceResponse
    public suspend fun updateService(input: UpdateServiceRequest): UpdateServiceResponse
    public suspend fun deleteService(input: DeleteServiceRequest): DeleteServiceResponse
    public suspend fun listServices(input: ListServicesRequest): ListServicesResponse
    public suspend fun listServicePipelineProvisionedResources(input: ListServicePipelineProvisionedResourcesRequest): ListServicePipelineProvisionedResourcesResponse
    public suspend fun listServicePipelineOutputs(input: ListServicePipelineOutputsRequest): ListServicePipelineOutputsResponse

    // Service instances

    // Service sync
    public suspend fun createServiceSyncConfig(input: CreateServiceSyncConfigRequest): CreateServiceSyncConfigResponse
    public suspend fun getServiceSyncConfig(input: GetServiceSyncConfigRequest): GetServiceSyncConfigResponse
    public suspend fun updateServiceSyncConfig(input: UpdateServiceSyncConfigRequest): UpdateServiceSyncConfigResponse
    public suspend fun deleteServiceSyncConfig(input: DeleteServiceSyncConfigRequest): DeleteServiceSyncConfigResponse
    public suspend fun getServiceSyncBlockerSummary(input: GetServiceSyncBlockerSummaryRequest): GetServiceSyncBlockerSummaryResponse
    public suspend fun updateServiceSyncBlocker(input: UpdateServiceSyncBlockerRequest): UpdateServiceSyncBlockerResponse

    // Template sync

    // Repositories

    // Deployments

    // Account settings, resource counts and tagging
}
