/*
 * Carries one page of a component's provisioned resources and an optional nextToken. Both are
 * nullable, so a Builder with nothing set still builds. Instances come from the companion invoke
 * or copy(), both of which finish with build(), and their values are read-only afterwards. equals,
 * hashCode and toString cover the resource list first and the token second.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of a component's provisioned resources and the token of the next page, if any.
 */
public class ListComponentProvisionedResourcesResponse private constructor(builder: Builder) {
    public val provisionedResources: List<ProvisionedResource>? = builder.provisionedResources
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListComponentProvisionedResourcesResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListComponentProvisionedResourcesResponse(")
        append("provisionedResources=$provisionedResources,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null list counts as 0. With list hash r and a null token the result is 31*r; with both
        // fields null it is 0.
        var result = provisionedResources?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListComponentProvisionedResourcesResponse

        // The lists are compared with ==, so the result depends on the list's own equals, and two
        // null lists count as equal.
        if (provisionedResources != other.provisionedResources) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListComponentProvisionedResourcesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var provisionedResources: List<ProvisionedResource>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListComponentProvisionedResourcesResponse) : this() {
            // The Builder takes the same list reference rather than a new list, so the original
            // and the copy share it.
            this.provisionedResources = x.provisionedResources
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListComponentProvisionedResourcesResponse = ListComponentProvisionedResourcesResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            // Returns this Builder unchanged, since both fields are nullable and build() accepts
            // them as they are.
            return this
        }
    }
}
