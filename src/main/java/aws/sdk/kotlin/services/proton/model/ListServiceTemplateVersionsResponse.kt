/*
 * Holds one page of template version summaries, made through its Builder. `templateVersions` is
 * required and checked in the private constructor, so a built instance always has a list, which
 * may be empty. `nextToken` is optional, and `copy()` rebuilds through a new builder that is
 * seeded from this instance.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A page of service template versions, and the token of the next page when there is one.
 */
public class ListServiceTemplateVersionsResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * A null list throws IllegalArgumentException with this message when the builder is built.
     */
    public val templateVersions: List<ServiceTemplateVersionSummary> = requireNotNull(builder.templateVersions) { "A non-null value must be provided for templateVersions" }

    public companion object {
        /**
         * A block that sets only `nextToken` throws, because the list is still null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListServiceTemplateVersionsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListServiceTemplateVersionsResponse(")
        append("nextToken=$nextToken,")
        append("templateVersions=$templateVersions")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = nextToken?.hashCode() ?: 0
        // An empty list hashes to 1, so a response with no token and no versions hashes to 31 * 0
        // + 1 = 1.
        result = 31 * result + (templateVersions.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListServiceTemplateVersionsResponse

        if (nextToken != other.nextToken) return false
        // The lists compare element by element in order using
        // `ServiceTemplateVersionSummary.equals`.
        if (templateVersions != other.templateVersions) return false

        return true
    }

    /**
     * The copy keeps the same list reference unless the block replaces it.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListServiceTemplateVersionsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var templateVersions: List<ServiceTemplateVersionSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListServiceTemplateVersionsResponse) : this() {
            // This assigns the same list reference rather than copying the list.
            this.nextToken = x.nextToken
            this.templateVersions = x.templateVersions
        }

        @PublishedApi
        internal fun build(): ListServiceTemplateVersionsResponse = ListServiceTemplateVersionsResponse(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Setting an empty list means a builder with no versions still passes the non-null
            // check.
            if (templateVersions == null) templateVersions = emptyList()
            return this
        }
    }
}
