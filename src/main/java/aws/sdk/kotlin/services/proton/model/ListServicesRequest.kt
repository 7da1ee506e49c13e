/*
 * Describes a request for a page of services, built through its Builder. Neither field is
 * required, so `build()` cannot throw and `ListServicesRequest {}` gives a request with both
 * fields null. Equality, hashing and `copy()` all follow the same two fields.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Lists services, a page at a time.
 */
public class ListServicesRequest private constructor(builder: Builder) {
    /**
     * No range check exists here; the value is passed through unchanged.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        /**
         * For example, `ListServicesRequest { maxResults = 20 }` gives a request with a null
         * token.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListServicesRequest = Builder().apply(block).build()
    }

    /**
     * With nothing set this prints `ListServicesRequest(maxResults=null,nextToken=null)`.
     */
    override fun toString(): kotlin.String = buildString {
        append("ListServicesRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // For example, `maxResults` 20 with a null token gives 31 * 20 + 0 = 620.
        var result = maxResults?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListServicesRequest

        // Both fields must match, and null equals only null.
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Setting only `nextToken` in the block keeps the page size.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListServicesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListServicesRequest) : this() {
            // Both values are copied as they are, nulls included.
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListServicesRequest = ListServicesRequest(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            // Returned as is, since nothing here can be missing.
            return this
        }
    }
}
