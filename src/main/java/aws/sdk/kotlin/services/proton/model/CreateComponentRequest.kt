/*
 * Holds the immutable input for creating a component, built through a mutable Builder whose ten
 * nullable fields are copied into read-only properties when build runs. Construction succeeds only
 * when manifest, name and templateFile are set; otherwise requireNotNull throws
 * IllegalArgumentException with a message naming the field. The companion invoke and copy both go
 * through a Builder and build, so every instance passes the same null checks. Value equality,
 * hashing and a redacting toString cover all ten properties.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateComponentRequest private constructor(builder: Builder) {
    public val clientToken: kotlin.String? = builder.clientToken
    public val description: kotlin.String? = builder.description
    public val environmentName: kotlin.String? = builder.environmentName
    /**
     * The checks run in declaration order, so when several required fields are missing, manifest
     * is reported first, then name, then templateFile.
     */
    public val manifest: kotlin.String = requireNotNull(builder.manifest) { "A non-null value must be provided for manifest" }
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val serviceInstanceName: kotlin.String? = builder.serviceInstanceName
    public val serviceName: kotlin.String? = builder.serviceName
    public val serviceSpec: kotlin.String? = builder.serviceSpec
    public val tags: List<Tag>? = builder.tags
    public val templateFile: kotlin.String = requireNotNull(builder.templateFile) { "A non-null value must be provided for templateFile" }

    public companion object {
        /**
         * Runs the block on a fresh empty Builder, so CreateComponentRequest { name = "c";
         * manifest = m; templateFile = t } yields a request whose seven optional fields are all
         * null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateComponentRequest = Builder().apply(block).build()
    }

    /**
     * Four fields (description, manifest, serviceSpec and templateFile) print a fixed placeholder
     * instead of their value, while the other six print as they are.
     */
    override fun toString(): kotlin.String = buildString {
        append("CreateComponentRequest(")
        append("clientToken=${clientToken},")
        append("description=*** Sensitive Data Redacted ***,")
        append("environmentName=${environmentName},") 
        append("manifest=*** Sensitive Data Redacted ***,")
        append("name=${name},") 
        append("serviceInstanceName=${serviceInstanceName},") 
        append("serviceName=${serviceName},") 
        append("serviceSpec=*** Sensitive Data Redacted ***,")
        append("tags=${tags},") 
        append("templateFile=*** Sensitive Data Redacted ***")
        append(")")
    }

    /**
     * Folds each field in with multiplier 31 in a fixed order, with null counting as 0, so two
     * requests that equals finds equal always get the same hash.
     */
    override fun hashCode(): kotlin.Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (environmentName?.hashCode() ?: 0)
        result = 31 * result + (manifest.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (serviceInstanceName?.hashCode() ?: 0)
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        result = 31 * result + (serviceSpec?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (templateFile.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so only another CreateComponentRequest can be equal.
        if (other == null || this::class != other::class) return false

        other as CreateComponentRequest

        if (clientToken != other.clientToken) return false
        if (description != other.description) return false
        if (environmentName != other.environmentName) return false
        if (manifest != other.manifest) return false
        if (name != other.name) return false
        if (serviceInstanceName != other.serviceInstanceName) return false
        if (serviceName != other.serviceName) return false
        if (serviceSpec != other.serviceSpec) return false
        if (tags != other.tags) return false
        if (templateFile != other.templateFile) return false

        return true
    }

    /**
     * Builder(this) seeds every field from this request, then the block overrides some of them,
     * then build runs the required-field checks again; the tags list reference is reused, not
     * duplicated.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateComponentRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null
        public var description: kotlin.String? = null
        public var environmentName: kotlin.String? = null
        public var manifest: kotlin.String? = null
        public var name: kotlin.String? = null
        public var serviceInstanceName: kotlin.String? = null
        public var serviceName: kotlin.String? = null
        public var serviceSpec: kotlin.String? = null
        public var tags: List<Tag>? = null
        public var templateFile: kotlin.String? = null

        // PublishedApi lets the public inline copy call these internal members from the caller's
        // code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateComponentRequest) : this() {
            this.clientToken = x.clientToken
            this.description = x.description
            this.environmentName = x.environmentName
            this.manifest = x.manifest
            this.name = x.name
            this.serviceInstanceName = x.serviceInstanceName
            this.serviceName = x.serviceName
            this.serviceSpec = x.serviceSpec
            this.tags = x.tags
            this.templateFile = x.templateFile
        }

        @PublishedApi
        internal fun build(): CreateComponentRequest = CreateComponentRequest(this)

        // Replaces a null manifest, name or templateFile with an empty string and returns the same
        // builder, so a later build cannot fail on those checks, while optional fields stay null.
        internal fun correctErrors(): Builder {
            if (manifest == null) { manifest = "" } 
            if (name == null) { name = "" } 
            if (templateFile == null) { templateFile = "" } 
            return this
        }
    }
}
