/*
 * Gathers the inputs for a new environment template version: a required template name and source,
 * plus an optional client token, description, major version and tags. The Builder holds all six
 * fields as nullable. The private constructor rejects a missing source or templateName, and it
 * checks source first. Calling correctErrors fills both gaps so build can then succeed. equals and
 * hashCode cover all six fields, while toString masks only description.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Creates a version of an environment template from a template bundle; without majorVersion the
 * service picks the major version.
 */
public class CreateEnvironmentTemplateVersionRequest private constructor(builder: Builder) {
    public val clientToken: kotlin.String? = builder.clientToken
    public val description: kotlin.String? = builder.description
    public val majorVersion: kotlin.String? = builder.majorVersion
    /**
     * If source and templateName are both null, the IllegalArgumentException names source, because
     * initializers run in declaration order.
     */
    public val source: TemplateVersionSourceInput = requireNotNull(builder.source) { "A non-null value must be provided for source" }
    public val tags: List<Tag>? = builder.tags
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateEnvironmentTemplateVersionRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateEnvironmentTemplateVersionRequest(")
        append("clientToken=$clientToken,")
        // Only description is masked; clientToken, majorVersion, source, tags and templateName are
        // printed as is.
        append("description=*** Sensitive Data Redacted ***,")
        append("majorVersion=$majorVersion,")
        append("source=$source,")
        append("tags=$tags,")
        append("templateName=$templateName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (majorVersion?.hashCode() ?: 0)
        // source and templateName are hashed directly because the constructor guarantees they are
        // non-null.
        result = 31 * result + (source.hashCode())
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (templateName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateEnvironmentTemplateVersionRequest

        if (clientToken != other.clientToken) return false
        if (description != other.description) return false
        if (majorVersion != other.majorVersion) return false
        if (source != other.source) return false
        if (tags != other.tags) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * A copy keeps source and templateName, so it builds unless the block sets one of them back to
     * null.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateEnvironmentTemplateVersionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        public var description: kotlin.String? = null
        public var majorVersion: kotlin.String? = null
        public var source: TemplateVersionSourceInput? = null
        public var tags: List<Tag>? = null
        public var templateName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateEnvironmentTemplateVersionRequest) : this() {
            this.clientToken = x.clientToken
            this.description = x.description
            this.majorVersion = x.majorVersion
            this.source = x.source
            this.tags = x.tags
            this.templateName = x.templateName
        }

        @PublishedApi
        internal fun build(): CreateEnvironmentTemplateVersionRequest = CreateEnvironmentTemplateVersionRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // source is not a String, so its placeholder is TemplateVersionSourceInput.SdkUnknown
            // rather than a text value.
            if (source == null) source = TemplateVersionSourceInput.SdkUnknown
            if (templateName == null) templateName = ""
            return this
        }
    }
}
