/*
 * Carries one page of component summaries and an optional nextToken. The constructor requires the
 * components list, so every built response has a list, though it may be empty. Instances are made
 * through the companion invoke or copy(), each of which configures a Builder and calls build().
 * correctErrors() makes build() succeed when the list was never set. equals, hashCode and toString
 * cover the list, then the token.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of component summaries and the token of the next page, if any.
 */
public class ListComponentsResponse private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException in build() when the Builder's components is
     * still null.
     */
    public val components: List<ComponentSummary> = requireNotNull(builder.components) { "A non-null value must be provided for components" }
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListComponentsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListComponentsResponse(")
        append("components=$components,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The list is non-null, so its hash seeds the fold directly. A list hash c with a null
        // token gives 31*c.
        var result = components.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListComponentsResponse

        if (components != other.components) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListComponentsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var components: List<ComponentSummary>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListComponentsResponse) : this() {
            // The list reference is reused, so a copy shares the same list object with the
            // original.
            this.components = x.components
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListComponentsResponse = ListComponentsResponse(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // After this call, a Builder whose list was null and one given an empty list both
            // build a response with no components.
            if (components == null) components = emptyList()
            return this
        }
    }
}
