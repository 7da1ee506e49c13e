/*
 * Gathers the inputs for a new environment template: a required name plus an optional description,
 * display name, encryption key, provisioning choice and tags. The Builder keeps all six fields
 * nullable, and the private constructor rejects a null name. As a result, build, invoke and copy
 * throw IllegalArgumentException whenever name is unset. toString redacts description and
 * displayName but prints the encryption key, and equals and hashCode use all six fields.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Creates an environment template; only name is required.
 */
public class CreateEnvironmentTemplateRequest private constructor(builder: Builder) {
    public val description: kotlin.String? = builder.description
    public val displayName: kotlin.String? = builder.displayName
    public val encryptionKey: kotlin.String? = builder.encryptionKey
    /**
     * This is the only requireNotNull here, so name is the only field that can make build fail.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val provisioning: Provisioning? = builder.provisioning
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateEnvironmentTemplateRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateEnvironmentTemplateRequest(")
        // Only these two fields are masked; encryptionKey, name, provisioning and tags appear as
        // is.
        append("description=*** Sensitive Data Redacted ***,")
        append("displayName=*** Sensitive Data Redacted ***,")
        append("encryptionKey=$encryptionKey,")
        append("name=$name,")
        append("provisioning=$provisioning,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (encryptionKey?.hashCode() ?: 0)
        // name is hashed directly because it is never null once the request is built.
        result = 31 * result + (name.hashCode())
        result = 31 * result + (provisioning?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateEnvironmentTemplateRequest

        // Redacted fields still count toward equality, even though they never show in toString.
        if (description != other.description) return false
        if (displayName != other.displayName) return false
        if (encryptionKey != other.encryptionKey) return false
        if (name != other.name) return false
        if (provisioning != other.provisioning) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Carries all six fields into a new Builder, so copy with an empty block gives an equal but
     * separate request.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateEnvironmentTemplateRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var description: kotlin.String? = null
        public var displayName: kotlin.String? = null
        public var encryptionKey: kotlin.String? = null
        public var name: kotlin.String? = null
        public var provisioning: Provisioning? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateEnvironmentTemplateRequest) : this() {
            this.description = x.description
            this.displayName = x.displayName
            this.encryptionKey = x.encryptionKey
            this.name = x.name
            this.provisioning = x.provisioning
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateEnvironmentTemplateRequest = CreateEnvironmentTemplateRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // A name that is already set is left untouched; only a null name is replaced.
            if (name == null) name = ""
            return this
        }
    }
}
