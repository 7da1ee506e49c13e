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

    // Service instances
    public suspend fun createServiceInstance(input: CreateServiceInstanceRequest): CreateServiceInstanceResponse
    public suspend fun getServiceInstance(input: GetServiceInstanceRequest): GetServiceInstanceResponse
    public suspend fun updateServiceInstance(input: UpdateServiceInstanceRequest): UpdateServiceInstanceResponse
    public suspend fun getServiceInstanceSyncStatus(input: GetServiceInstanceSyncStatusRequest): GetServiceInstanceSyncStatusResponse
    public suspend fun listServiceInstanceOutputs(input: ListServiceInstanceOutputsRequest): ListServiceInstanceOutputsResponse

    // Service sync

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

    // Account settings, resource counts and tagging
}
