/*
 * Holds a template name and a major version as an immutable filter value. Both are required, so
 * build throws IllegalArgumentException if either is still null. Instances come from the companion
 * invoke or from copy, and each fills a Builder and passes it to the private constructor.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A search filter for environment templates: a template name and its major version.
 */
public class EnvironmentTemplateFilter private constructor(builder: Builder) {
    /**
     * A null majorVersion fails here first, before templateName is checked.
     */
    public val majorVersion: kotlin.String = requireNotNull(builder.majorVersion) { "A non-null value must be provided for majorVersion" }
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EnvironmentTemplateFilter = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("EnvironmentTemplateFilter(")
        append("majorVersion=$majorVersion,")
        append("templateName=$templateName")
        append(")")
    }

    /**
     * For example, majorVersion "1" (hash 49) and templateName "a" (hash 97) give 31 * 49 + 97 =
     * 1616.
     */
    override fun hashCode(): kotlin.Int {
        var result = majorVersion.hashCode()
        result = 31 * result + (templateName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EnvironmentTemplateFilter

        if (majorVersion != other.majorVersion) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * Starts from this filter's two values, so the block only needs to set what changes.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EnvironmentTemplateFilter = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var majorVersion: kotlin.String? = null
        public var templateName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EnvironmentTemplateFilter) : this() {
            this.majorVersion = x.majorVersion
            this.templateName = x.templateName
        }

        @PublishedApi
        internal fun build(): EnvironmentTemplateFilter = EnvironmentTemplateFilter(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Only nulls are replaced, so a templateName that was set earlier is kept even when
            // majorVersion gets its placeholder.
            if (majorVersion == null) majorVersion = ""
            if (templateName == null) templateName = ""
            return this
        }
    }
}
