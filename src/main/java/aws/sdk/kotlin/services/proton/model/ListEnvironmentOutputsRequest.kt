/*
 * Describes the input for listing an environment's outputs: a required environment name and an
 * optional paging token. build() hands the Builder to the private constructor, where
 * requireNotNull guarantees the name is present. Instances come from the companion invoke or from
 * copy(), which starts from this object's values. correctErrors() gives code in the module a way
 * to avoid the missing-name failure.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Lists the infrastructure as code outputs of an environment, one page at a time.
 */
public class ListEnvironmentOutputsRequest private constructor(builder: Builder) {
    /**
     * Throws IllegalArgumentException from build() when the Builder's environmentName is null.
     */
    public val environmentName: kotlin.String = requireNotNull(builder.environmentName) { "A non-null value must be provided for environmentName" }
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListEnvironmentOutputsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListEnvironmentOutputsRequest(")
        append("environmentName=$environmentName,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With name hash h and no token the result is 31*h; a token with hash t adds t.
        var result = environmentName.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListEnvironmentOutputsRequest

        if (environmentName != other.environmentName) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * A block setting only nextToken moves to another page and keeps the same environmentName.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListEnvironmentOutputsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var environmentName: kotlin.String? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListEnvironmentOutputsRequest) : this() {
            this.environmentName = x.environmentName
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListEnvironmentOutputsRequest = ListEnvironmentOutputsRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Replaces the name only when it is null and returns this Builder for chaining.
            if (environmentName == null) environmentName = ""
            return this
        }
    }
}
