/*
 * Holds one page of service template summaries, created only through its Builder. `templates` is
 * required and checked in the private constructor, so every built instance has a list, though it
 * may be empty. `nextToken` stays optional, and `copy()` goes through a new builder seeded with
 * the current values.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A page of service templates, and the token of the next page when there is one.
 */
public class ListServiceTemplatesResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * A null list throws IllegalArgumentException at construction, so readers never need a null
     * check afterward.
     */
    public val templates: List<ServiceTemplateSummary> = requireNotNull(builder.templates) { "A non-null value must be provided for templates" }

    public companion object {
        /**
         * A block that never assigns `templates` makes this call throw.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListServiceTemplatesResponse = Builder().apply(block).build()
    }

    /**
     * The output lists every summary through its own `toString`, so long pages produce long
     * strings.
     */
    override fun toString(): kotlin.String = buildString {
        append("ListServiceTemplatesResponse(")
        append("nextToken=$nextToken,")
        append("templates=$templates")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = nextToken?.hashCode() ?: 0
        // An empty list adds 1, so a null token with no templates hashes to 31 * 0 + 1 = 1.
        result = 31 * result + (templates.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListServiceTemplatesResponse

        if (nextToken != other.nextToken) return false
        // The lists compare element by element in order with `ServiceTemplateSummary.equals`.
        if (templates != other.templates) return false

        return true
    }

    /**
     * The copy shares the `templates` list reference unless the block reassigns it.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListServiceTemplatesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var templates: List<ServiceTemplateSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListServiceTemplatesResponse) : this() {
            this.nextToken = x.nextToken
            // The list reference is assigned, not copied.
            this.templates = x.templates
        }

        @PublishedApi
        internal fun build(): ListServiceTemplatesResponse = ListServiceTemplatesResponse(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // The empty list lets a builder with no templates pass the constructor's check.
            if (templates == null) templates = emptyList()
            return this
        }
    }
}
