/*
 * Holds one page of a pipeline's provisioned resources. It is made only by passing a filled
 * Builder to the private constructor, either through `invoke` or `copy()`. The resource list is
 * required and is checked at construction, so every instance has a non-null list, though that list
 * may be empty. `nextToken` stays optional.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A page of a service pipeline's provisioned resources.
 */
public class ListServicePipelineProvisionedResourcesResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * A null list throws IllegalArgumentException here. After construction, readers can iterate
     * this list without a null check.
     */
    public val provisionedResources: List<ProvisionedResource> = requireNotNull(builder.provisionedResources) { "A non-null value must be provided for provisionedResources" }

    public companion object {
        /**
         * Creates a fresh builder each time, so no state carries over between calls.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListServicePipelineProvisionedResourcesResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListServicePipelineProvisionedResourcesResponse(")
        append("nextToken=$nextToken,")
        append("provisionedResources=$provisionedResources")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = nextToken?.hashCode() ?: 0
        // The list hash combines each `ProvisionedResource` hash in order, so reordering the same
        // resources usually changes the result. An empty list adds 1, giving 31 * 0 + 1 = 1 when
        // the token is null.
        result = 31 * result + (provisionedResources.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListServicePipelineProvisionedResourcesResponse

        if (nextToken != other.nextToken) return false
        // The comparison is element by element in order, using `ProvisionedResource.equals`.
        if (provisionedResources != other.provisionedResources) return false

        return true
    }

    /**
     * The new instance shares the list reference unless the block assigns a different one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListServicePipelineProvisionedResourcesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var provisionedResources: List<ProvisionedResource>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListServicePipelineProvisionedResourcesResponse) : this() {
            this.nextToken = x.nextToken
            // This assigns the same list reference; the list is not copied.
            this.provisionedResources = x.provisionedResources
        }

        @PublishedApi
        internal fun build(): ListServicePipelineProvisionedResourcesResponse = ListServicePipelineProvisionedResourcesResponse(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // The empty list makes a builder with no resources pass the constructor's non-null
            // check.
            if (provisionedResources == null) provisionedResources = emptyList()
            return this
        }
    }
}
