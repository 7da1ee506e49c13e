/*
 * Describes the input for listing deployments through six optional values: four names to filter
 * by, a page size and a paging token. Since nothing is required, build() cannot fail on a missing
 * field. The companion invoke builds from an empty Builder, while copy() starts from this object's
 * values and applies a block. Printing, hashing and equality cover the six fields in declaration
 * order, so two requests are equal exactly when every field matches.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Lists deployments, optionally those of one component, environment, service or service instance.
 */
public class ListDeploymentsRequest private constructor(builder: Builder) {
    public val componentName: kotlin.String? = builder.componentName
    public val environmentName: kotlin.String? = builder.environmentName
    /**
     * This class checks no range, so zero or negative page sizes are stored unchanged.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val serviceInstanceName: kotlin.String? = builder.serviceInstanceName
    public val serviceName: kotlin.String? = builder.serviceName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListDeploymentsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListDeploymentsRequest(")
        append("componentName=$componentName,")
        append("environmentName=$environmentName,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("serviceInstanceName=$serviceInstanceName,")
        append("serviceName=$serviceName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Six fields fold with multiplier 31, and a null counts as 0. Only serviceName set with
        // hash s gives s. Only componentName set with hash c gives c*31^5 = c*28629151, which
        // wraps on Int overflow for most c. Two requests that differ only in which null field is
        // set can therefore still collide.
        var result = componentName?.hashCode() ?: 0
        result = 31 * result + (environmentName?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (serviceInstanceName?.hashCode() ?: 0)
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListDeploymentsRequest

        // Checks stop at the first mismatch, and null equals null, so two freshly built empty
        // requests are equal.
        if (componentName != other.componentName) return false
        if (environmentName != other.environmentName) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (serviceInstanceName != other.serviceInstanceName) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    /**
     * Seeds a Builder with all six values, so a block that sets only nextToken keeps every filter
     * and the page size.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListDeploymentsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var componentName: kotlin.String? = null
        public var environmentName: kotlin.String? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var serviceInstanceName: kotlin.String? = null
        public var serviceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListDeploymentsRequest) : this() {
            // Each field is copied one by one. Any field added to the class also needs a line
            // here, or copy() would drop its value.
            this.componentName = x.componentName
            this.environmentName = x.environmentName
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.serviceInstanceName = x.serviceInstanceName
            this.serviceName = x.serviceName
        }

        @PublishedApi
        internal fun build(): ListDeploymentsRequest = ListDeploymentsRequest(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
