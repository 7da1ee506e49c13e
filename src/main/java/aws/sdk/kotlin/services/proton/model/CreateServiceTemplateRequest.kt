/*
 * Carries the inputs for creating a service template as an immutable value made by the nested
 * Builder. Only name is required, so build() fails only when name is null, and the other five
 * fields may stay null. toString masks description and displayName, while hashCode and equals
 * still include them.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Creates a service template.
 */
public class CreateServiceTemplateRequest private constructor(builder: Builder) {
    public val description: kotlin.String? = builder.description
    public val displayName: kotlin.String? = builder.displayName
    public val encryptionKey: kotlin.String? = builder.encryptionKey
    /**
     * The only requireNotNull in this class; a builder with only tags set fails here with the
     * message for name.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val pipelineProvisioning: Provisioning? = builder.pipelineProvisioning
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateServiceTemplateRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateServiceTemplateRequest(")
        // Both masked fields print a fixed mask even when they are null, so the output does not
        // show whether they were set.
        append("description=*** Sensitive Data Redacted ***,")
        append("displayName=*** Sensitive Data Redacted ***,")
        append("encryptionKey=$encryptionKey,")
        append("name=$name,")
        append("pipelineProvisioning=$pipelineProvisioning,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // With description and displayName both null, result stays 0 through 31 * 0 + 0 twice, so
        // the first nonzero term comes from encryptionKey or name.
        var result = description?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (encryptionKey?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (pipelineProvisioning?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the masked fields too, so two requests with identical toString output can be
     * unequal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateServiceTemplateRequest

        if (description != other.description) return false
        if (displayName != other.displayName) return false
        if (encryptionKey != other.encryptionKey) return false
        if (name != other.name) return false
        if (pipelineProvisioning != other.pipelineProvisioning) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateServiceTemplateRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var description: kotlin.String? = null
        public var displayName: kotlin.String? = null
        public var encryptionKey: kotlin.String? = null
        public var name: kotlin.String? = null
        public var pipelineProvisioning: Provisioning? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        // Takes each of the six values, optional ones included, so copy changes only what its
        // lambda assigns.
        @PublishedApi
        internal constructor(x: CreateServiceTemplateRequest) : this() {
            this.description = x.description
            this.displayName = x.displayName
            this.encryptionKey = x.encryptionKey
            this.name = x.name
            this.pipelineProvisioning = x.pipelineProvisioning
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateServiceTemplateRequest = CreateServiceTemplateRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Fills only name, so a corrected builder still leaves description, displayName,
            // encryptionKey, pipelineProvisioning and tags null.
            if (name == null) name = ""
            return this
        }
    }
}
