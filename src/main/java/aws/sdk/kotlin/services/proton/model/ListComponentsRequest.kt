/*
 * Describes the input for listing components, made of five optional values: three names to filter
 * by, a page size and a paging token. None of them is required, so build() never rejects a
 * Builder, and correctErrors() changes nothing. Instances come from the companion invoke or from
 * copy(). copy() fills a Builder from this object, applies the block and builds again. Printing,
 * hashing and equality walk the five fields in the same order.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Lists components, optionally those of one environment, service or service instance.
 */
public class ListComponentsRequest private constructor(builder: Builder) {
    public val environmentName: kotlin.String? = builder.environmentName
    /**
     * No range check happens in this class, so zero, negative or very large values are kept as
     * given.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    public val serviceInstanceName: kotlin.String? = builder.serviceInstanceName
    public val serviceName: kotlin.String? = builder.serviceName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListComponentsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListComponentsRequest(")
        append("environmentName=$environmentName,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("serviceInstanceName=$serviceInstanceName,")
        append("serviceName=$serviceName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Five fields fold with multiplier 31, and a null counts as 0. Only serviceName set with
        // hash s gives s. Only environmentName set with hash e gives e*31^4 = e*923521, wrapping
        // on Int overflow.
        var result = environmentName?.hashCode() ?: 0
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (serviceInstanceName?.hashCode() ?: 0)
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListComponentsRequest

        // Fields are checked in declaration order, and the first mismatch returns false. Two
        // requests with every field null are equal.
        if (environmentName != other.environmentName) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (serviceInstanceName != other.serviceInstanceName) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    /**
     * A block such as { nextToken = t } produces a request for another page with the same filters
     * and maxResults.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListComponentsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var environmentName: kotlin.String? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var serviceInstanceName: kotlin.String? = null
        public var serviceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListComponentsRequest) : this() {
            this.environmentName = x.environmentName
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.serviceInstanceName = x.serviceInstanceName
            this.serviceName = x.serviceName
        }

        @PublishedApi
        internal fun build(): ListComponentsRequest = ListComponentsRequest(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
