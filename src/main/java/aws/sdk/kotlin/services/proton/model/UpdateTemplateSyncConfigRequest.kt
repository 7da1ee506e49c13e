/*
 * Holds the request that changes where a template's sync configuration reads from. The template is
 * named by templateName and templateType, and the source by repositoryProvider, repositoryName and
 * branch, with an optional subdirectory. Five of the six properties are required and are checked
 * when Builder.build() calls the private constructor; only subdirectory may be null. Instances
 * come from the companion invoke DSL or from copy, which reloads a builder from an existing
 * request. equals, hashCode and toString use all six properties, and none is redacted.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Updates the sync configuration of a template.
 */
public class UpdateTemplateSyncConfigRequest private constructor(builder: Builder) {
    public val branch: kotlin.String = requireNotNull(builder.branch) { "A non-null value must be provided for branch" }
    public val repositoryName: kotlin.String = requireNotNull(builder.repositoryName) { "A non-null value must be provided for repositoryName" }
    /**
     * Enum-typed values are required as well; correctErrors fills them with SdkUnknown rather than
     * a string placeholder.
     */
    public val repositoryProvider: RepositoryProvider = requireNotNull(builder.repositoryProvider) { "A non-null value must be provided for repositoryProvider" }
    public val subdirectory: kotlin.String? = builder.subdirectory
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }
    public val templateType: TemplateType = requireNotNull(builder.templateType) { "A non-null value must be provided for templateType" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateTemplateSyncConfigRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateTemplateSyncConfigRequest(")
        append("branch=$branch,")
        append("repositoryName=$repositoryName,")
        append("repositoryProvider=$repositoryProvider,")
        append("subdirectory=$subdirectory,")
        append("templateName=$templateName,")
        append("templateType=$templateType")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = branch.hashCode()
        result = 31 * result + (repositoryName.hashCode())
        result = 31 * result + (repositoryProvider.hashCode())
        // subdirectory is the only nullable property, so this is the only step that needs the
        // null-to-0 fallback.
        result = 31 * result + (subdirectory?.hashCode() ?: 0)
        result = 31 * result + (templateName.hashCode())
        result = 31 * result + (templateType.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Equality requires exactly the same runtime class before the cast and the field-by-field
        // checks.
        if (other == null || this::class != other::class) return false

        other as UpdateTemplateSyncConfigRequest

        if (branch != other.branch) return false
        if (repositoryName != other.repositoryName) return false
        if (repositoryProvider != other.repositoryProvider) return false
        if (subdirectory != other.subdirectory) return false
        if (templateName != other.templateName) return false
        if (templateType != other.templateType) return false

        return true
    }

    /**
     * The block edits a builder already holding every current value. Setting a required field to
     * null there makes build() throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateTemplateSyncConfigRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var branch: kotlin.String? = null
        public var repositoryName: kotlin.String? = null
        public var repositoryProvider: RepositoryProvider? = null
        public var subdirectory: kotlin.String? = null
        public var templateName: kotlin.String? = null
        public var templateType: TemplateType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateTemplateSyncConfigRequest) : this() {
            this.branch = x.branch
            this.repositoryName = x.repositoryName
            this.repositoryProvider = x.repositoryProvider
            this.subdirectory = x.subdirectory
            this.templateName = x.templateName
            this.templateType = x.templateType
        }

        @PublishedApi
        internal fun build(): UpdateTemplateSyncConfigRequest = UpdateTemplateSyncConfigRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // String fields get empty placeholders; subdirectory is optional and is left
            // unchanged.
            if (branch == null) branch = ""
            if (repositoryName == null) repositoryName = ""
            // The enum placeholder is an SdkUnknown holding a fixed note. The builder then has a
            // non-null value of the right type without naming a real provider.
            if (repositoryProvider == null) repositoryProvider = RepositoryProvider.SdkUnknown("no value provided")
            if (templateName == null) templateName = ""
            if (templateType == null) templateType = TemplateType.SdkUnknown("no value provided")
            return this
        }
    }
}
