/*
 * Describes a request for the provisioned resources of one service's pipeline, and is built only
 * through its Builder. `serviceName` must be non-null when `build()` runs, and `nextToken` may be
 * left null. `copy()` rebuilds from a fresh builder that starts with this request's values, so it
 * runs the same null check again.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Lists the provisioned resources of a service pipeline.
 */
public class ListServicePipelineProvisionedResourcesRequest private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * The check happens in the constructor, so a Builder can hold null freely until `build()` is
     * called.
     */
    public val serviceName: kotlin.String = requireNotNull(builder.serviceName) { "A non-null value must be provided for serviceName" }

    public companion object {
        /**
         * A block that leaves `serviceName` unset makes this call throw IllegalArgumentException
         * instead of returning.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListServicePipelineProvisionedResourcesRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListServicePipelineProvisionedResourcesRequest(")
        append("nextToken=$nextToken,")
        append("serviceName=$serviceName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = nextToken?.hashCode() ?: 0
        // For example, a token of "a" hashes to 97, giving 31 * 97 + the name's hash, which is
        // 3007 plus that hash, wrapping silently on Int overflow.
        result = 31 * result + (serviceName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Instances of any other class, subclasses included, are never equal to this one.
        if (other == null || this::class != other::class) return false

        other as ListServicePipelineProvisionedResourcesRequest

        if (nextToken != other.nextToken) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    /**
     * Changing `serviceName` to null inside the block makes the rebuild throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListServicePipelineProvisionedResourcesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var serviceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListServicePipelineProvisionedResourcesRequest) : this() {
            this.nextToken = x.nextToken
            this.serviceName = x.serviceName
        }

        @PublishedApi
        internal fun build(): ListServicePipelineProvisionedResourcesRequest = ListServicePipelineProvisionedResourcesRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Only a null name is replaced; an existing value, empty or not, is kept.
            if (serviceName == null) serviceName = ""
            return this
        }
    }
}
