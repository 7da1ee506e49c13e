/*
 * Holds one page of service summaries, made only through its Builder. `services` is required and
 * checked when `build()` calls the private constructor, so every instance has a list, which may be
 * empty. `nextToken` is optional, and `copy()` rebuilds from a builder seeded with this instance.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A page of service summaries, and the token of the next page, if any.
 */
public class ListServicesResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * A null list throws IllegalArgumentException here, so the non-null type holds after
     * construction.
     */
    public val services: List<ServiceSummary> = requireNotNull(builder.services) { "A non-null value must be provided for services" }

    public companion object {
        /**
         * A block that leaves `services` unset makes this call throw.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListServicesResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListServicesResponse(")
        append("nextToken=$nextToken,")
        append("services=$services")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = nextToken?.hashCode() ?: 0
        // An empty list adds 1, so a null token with no services hashes to 31 * 0 + 1 = 1.
        result = 31 * result + (services.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListServicesResponse

        if (nextToken != other.nextToken) return false
        // The lists compare element by element in order through `ServiceSummary.equals`.
        if (services != other.services) return false

        return true
    }

    /**
     * The copy shares the `services` list reference unless the block replaces it.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListServicesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var services: List<ServiceSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListServicesResponse) : this() {
            this.nextToken = x.nextToken
            // The list reference is assigned, not copied.
            this.services = x.services
        }

        @PublishedApi
        internal fun build(): ListServicesResponse = ListServicesResponse(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // The empty list lets a builder with no services pass the constructor's check.
            if (services == null) services = emptyList()
            return this
        }
    }
}
