/*
 * Collects the inputs for deploying an environment: four required strings (name, spec,
 * templateMajorVersion, templateName) and eight optional settings such as role ARNs, a connection
 * id and a provisioning repository. A Builder holds every field as nullable. The private
 * constructor reads the fields in declaration order and throws on the first missing required one,
 * so invoke, copy and build all fail on an incomplete Builder. correctErrors fills the required
 * gaps when a build must not fail. toString hides description and spec, but equals and hashCode
 * still include both.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Deploys a new environment from an environment template.
 */
public class CreateEnvironmentRequest private constructor(builder: Builder) {
    public val codebuildRoleArn: kotlin.String? = builder.codebuildRoleArn
    public val componentRoleArn: kotlin.String? = builder.componentRoleArn
    public val description: kotlin.String? = builder.description
    public val environmentAccountConnectionId: kotlin.String? = builder.environmentAccountConnectionId
    /**
     * This is the first of the four required checks. With name and spec both null, the
     * IllegalArgumentException reports name, and spec is reported only once name is set.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val protonServiceRoleArn: kotlin.String? = builder.protonServiceRoleArn
    public val provisioningRepository: RepositoryBranchInput? = builder.provisioningRepository
    /**
     * spec is required even though toString never prints it, and its value still takes part in
     * equals and hashCode.
     */
    public val spec: kotlin.String = requireNotNull(builder.spec) { "A non-null value must be provided for spec" }
    public val tags: List<Tag>? = builder.tags
    public val templateMajorVersion: kotlin.String = requireNotNull(builder.templateMajorVersion) { "A non-null value must be provided for templateMajorVersion" }
    /**
     * Only the major version is required; a null minor version passes through unchecked.
     */
    public val templateMinorVersion: kotlin.String? = builder.templateMinorVersion
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateEnvironmentRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateEnvironmentRequest(")
        append("codebuildRoleArn=$codebuildRoleArn,")
        append("componentRoleArn=$componentRoleArn,")
        // Redaction applies to the text only, so logging a request does not show description or
        // spec, while the stored values stay unchanged.
        append("description=*** Sensitive Data Redacted ***,")
        append("environmentAccountConnectionId=$environmentAccountConnectionId,")
        append("name=$name,")
        append("protonServiceRoleArn=$protonServiceRoleArn,")
        append("provisioningRepository=$provisioningRepository,")
        append("spec=*** Sensitive Data Redacted ***,")
        append("tags=$tags,")
        append("templateMajorVersion=$templateMajorVersion,")
        append("templateMinorVersion=$templateMinorVersion,")
        append("templateName=$templateName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = codebuildRoleArn?.hashCode() ?: 0
        result = 31 * result + (componentRoleArn?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (environmentAccountConnectionId?.hashCode() ?: 0)
        // Required fields are hashed without a null fallback because the constructor has already
        // rejected null.
        result = 31 * result + (name.hashCode())
        result = 31 * result + (protonServiceRoleArn?.hashCode() ?: 0)
        result = 31 * result + (provisioningRepository?.hashCode() ?: 0)
        result = 31 * result + (spec.hashCode())
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (templateMajorVersion.hashCode())
        result = 31 * result + (templateMinorVersion?.hashCode() ?: 0)
        result = 31 * result + (templateName.hashCode())
        return result
    }

    /**
     * Compares all twelve fields, redacted ones included, so two requests that print identically
     * can still be unequal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateEnvironmentRequest

        if (codebuildRoleArn != other.codebuildRoleArn) return false
        if (componentRoleArn != other.componentRoleArn) return false
        if (description != other.description) return false
        if (environmentAccountConnectionId != other.environmentAccountConnectionId) return false
        if (name != other.name) return false
        if (protonServiceRoleArn != other.protonServiceRoleArn) return false
        if (provisioningRepository != other.provisioningRepository) return false
        if (spec != other.spec) return false
        if (tags != other.tags) return false
        if (templateMajorVersion != other.templateMajorVersion) return false
        if (templateMinorVersion != other.templateMinorVersion) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * A copy of a built request rebuilds cleanly because all four required values are carried
     * over. The block can still set one back to null, which makes build throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateEnvironmentRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var codebuildRoleArn: kotlin.String? = null
        public var componentRoleArn: kotlin.String? = null
        public var description: kotlin.String? = null
        public var environmentAccountConnectionId: kotlin.String? = null
        public var name: kotlin.String? = null
        public var protonServiceRoleArn: kotlin.String? = null
        public var provisioningRepository: RepositoryBranchInput? = null
        public var spec: kotlin.String? = null
        public var tags: List<Tag>? = null
        public var templateMajorVersion: kotlin.String? = null
        public var templateMinorVersion: kotlin.String? = null
        public var templateName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateEnvironmentRequest) : this() {
            this.codebuildRoleArn = x.codebuildRoleArn
            this.componentRoleArn = x.componentRoleArn
            this.description = x.description
            this.environmentAccountConnectionId = x.environmentAccountConnectionId
            this.name = x.name
            this.protonServiceRoleArn = x.protonServiceRoleArn
            this.provisioningRepository = x.provisioningRepository
            this.spec = x.spec
            this.tags = x.tags
            this.templateMajorVersion = x.templateMajorVersion
            this.templateMinorVersion = x.templateMinorVersion
            this.templateName = x.templateName
        }

        @PublishedApi
        internal fun build(): CreateEnvironmentRequest = CreateEnvironmentRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Each check stands alone, so a Builder missing only spec keeps its name and gets a
            // placeholder for spec alone.
            if (name == null) name = ""
            if (spec == null) spec = ""
            if (templateMajorVersion == null) templateMajorVersion = ""
            if (templateName == null) templateName = ""
            return this
        }
    }
}
