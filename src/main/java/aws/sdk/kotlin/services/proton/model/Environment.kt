package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Detailed data of an environment.
 */
public class Environment private constructor(builder: Builder) {
    /**
     * The environment ARN.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The ARN of the IAM role used for CodeBuild-based provisioning.
     */
    public val codebuildRoleArn: String? = builder.codebuildRoleArn

    /**
     * The ARN of the component role.
     */
    public val componentRoleArn: String? = builder.componentRoleArn

    /**
     * The time when the environment was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    /**
     * The environment deployment status.
     */
    public val deploymentStatus: aws.sdk.kotlin.services.proton.model.DeploymentStatus = requireNotNull(builder.deploymentStatus) { "A non-null value must be provided for deploymentStatus" }

    /**
     * An environment deployment status message.
     */
    public val deploymentStatusMessage: String? = builder.deploymentStatusMessage

    /**
     * The description of the environment.
     */
    public val description: String? = builder.description

    /**
     * The ID of the environment account connection that the environment is associated with.
     */
    public val environmentAccountConnectionId: String? = builder.environmentAccountConnectionId

    /**
     * The ID of the environment account that the environment infrastructure resources
     * are provisioned in.
     */
    public val environmentAccountId: String? = builder.environmentAccountId

    /**
     * The ID of the last attempted deployment of the environment.
     */
    public val lastAttemptedDeploymentId: String? = builder.lastAttemptedDeploymentId

    /**
     * The time when a deployment of the environment was last attempted.
     */
    public val lastDeploymentAttemptedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastDeploymentAttemptedAt) { "A non-null value must be provided for lastDeploymentAttemptedAt" }

    /**
     * The time when a deployment of the environment last succeeded.
     */
    public val lastDeploymentSucceededAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastDeploymentSucceededAt) { "A non-null value must be provided for lastDeploymentSucceededAt" }

    /**
     * The ID of the last successful deployment of the environment.
     */
    public val lastSucceededDeploymentId: String? = builder.lastSucceededDeploymentId

    /**
     * The name of the environment.
     */
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * The ARN of the environment's AWS Proton service role.
     */
    public val protonServiceRoleArn: String? = builder.protonServiceRoleArn

    /**
     * The provisioning setting of the environment.
     */
    public val provisioning: aws.sdk.kotlin.services.proton.model.Provisioning? = builder.provisioning

    /**
     * The repository branch used for provisioning the environment.
     */
    public val provisioningRepository: aws.sdk.kotlin.services.proton.model.RepositoryBranch? = builder.provisioningRepository

    /**
     * The contents of the environment's deployment specification file.
     */
    public val spec: String? = builder.spec

    /**
     * The major version of the environment template.
     */
    public val templateMajorVersion: String = requireNotNull(builder.templateMajorVersion) { "A non-null value must be provided for templateMajorVersion" }

    /**
     * The minor version of the environment template.
     */
    public val templateMinorVersion: String = requireNotNull(builder.templateMinorVersion) { "A non-null value must be provided for templateMinorVersion" }

    /**
     * The name of the environment template.
     */
    public val templateName: String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }

    public companion object {
        /**
         * Throws IllegalArgumentException from build() if block leaves arn, createdAt,
         * deploymentStatus, lastDeploymentAttemptedAt, lastDeploymentSucceededAt, name or any of
         * the three template fields null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.proton.model.Environment = Builder().apply(block).build()
    }

    /**
     * deploymentStatusMessage, description and spec are always printed as a redaction marker and
     * never as their values. Keep that marker on these fields when reordering or adding entries.
     */
    override fun toString(): String = buildString {
        append("Environment(")
        append("arn=$arn,")
        append("codebuildRoleArn=$codebuildRoleArn,")
        append("componentRoleArn=$componentRoleArn,")
        append("createdAt=$createdAt,")
        append("deploymentStatus=$deploymentStatus,")
        // The value of deploymentStatusMessage is never printed.
        append("deploymentStatusMessage=*** Sensitive Data Redacted ***,")
        append("description=*** Sensitive Data Redacted ***,")
        append("environmentAccountConnectionId=$environmentAccountConnectionId,")
        append("environmentAccountId=$environmentAccountId,")
        append("lastAttemptedDeploymentId=$lastAttemptedDeploymentId,")
        append("lastDeploymentAttemptedAt=$lastDeploymentAttemptedAt,")
        append("lastDeploymentSucceededAt=$lastDeploymentSucceededAt,")
        append("lastSucceededDeploymentId=$lastSucceededDeploymentId,")
        append("name=$name,")
        append("protonServiceRoleArn=$protonServiceRoleArn,")
        append("provisioning=$provisioning,")
        append("provisioningRepository=$provisioningRepository,")
        // The value of spec is never printed.
        append("spec=*** Sensitive Data Redacted ***,")
        append("templateMajorVersion=$templateMajorVersion,")
        append("templateMinorVersion=$templateMinorVersion,")
        append("templateName=$templateName")
        append(")")
    }

    /**
     * Uses the 31-multiplier scheme over the same fields, in the same order, that equals compares.
     * Null nullable fields hash to 0 through Kotlin's Any?.hashCode(). Int overflow simply wraps.
     * A field added to equals must be added here too, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + (codebuildRoleArn.hashCode())
        result = 31 * result + (componentRoleArn.hashCode())
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (deploymentStatus.hashCode())
        // deploymentStatusMessage and the other nullable fields add 0 here when null.
        result = 31 * result + (deploymentStatusMessage.hashCode())
        result = 31 * result + (description.hashCode())
        result = 31 * result + (environmentAccountConnectionId.hashCode())
        result = 31 * result + (environmentAccountId.hashCode())
        result = 31 * result + (lastAttemptedDeploymentId.hashCode())
        result = 31 * result + (lastDeploymentAttemptedAt.hashCode())
        result = 31 * result + (lastDeploymentSucceededAt.hashCode())
        result = 31 * result + (lastSucceededDeploymentId.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (protonServiceRoleArn.hashCode())
        result = 31 * result + (provisioning.hashCode())
        result = 31 * result + (provisioningRepository.hashCode())
        result = 31 * result + (spec.hashCode())
        result = 31 * result + (templateMajorVersion.hashCode())
        result = 31 * result + (templateMinorVersion.hashCode())
        result = 31 * result + (templateName.hashCode())
        return result
    }

    /**
     * Two instances are equal only if they have the exact same runtime class and every one of the
     * twenty fields matches. Nullable fields compare null to null as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check runs before the cast below, so that cast cannot fail.
        if (other == null || this::class != other::class) return false

        other as Environment

        // Comparisons follow field declaration order and return at the first difference.
        if (arn != other.arn) return false
        if (codebuildRoleArn != other.codebuildRoleArn) return false
        if (componentRoleArn != other.componentRoleArn) return false
        if (createdAt != other.createdAt) return false
        if (deploymentStatus != other.deploymentStatus) return false
        if (deploymentStatusMessage != other.deploymentStatusMessage) return false
        if (description != other.description) return false
        if (environmentAccountConnectionId != other.environmentAccountConnectionId) return false
        if (environmentAccountId != other.environmentAccountId) return false
        if (lastAttemptedDeploymentId != other.lastAttemptedDeploymentId) return false
        if (lastDeploymentAttemptedAt != other.lastDeploymentAttemptedAt) return false
        if (lastDeploymentSucceededAt != other.lastDeploymentSucceededAt) return false
        if (lastSucceededDeploymentId != other.lastSucceededDeploymentId) return false
        if (name != other.name) return false
        if (protonServiceRoleArn != other.protonServiceRoleArn) return false
        if (provisioning != other.provisioning) return false
        if (provisioningRepository != other.provisioningRepository) return false
        if (spec != other.spec) return false
        if (templateMajorVersion != other.templateMajorVersion) return false
        if (templateMinorVersion != other.templateMinorVersion) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * Starts from a builder holding every current value, applies block, then runs build() again. A
     * block that sets a required field to null therefore makes copy throw
     * IllegalArgumentException. Nested values are assigned by reference, not rebuilt.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.proton.model.Environment = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The environment ARN.
         */
        public var arn: String? = null

        /**
         * The ARN of the IAM role used for CodeBuild-based provisioning.
         */
        public var codebuildRoleArn: String? = null

        /**
         * The ARN of the component role.
         */
        public var componentRoleArn: String? = null

        /**
         * The time when the environment was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The environment deployment status.
         */
        public var deploymentStatus: aws.sdk.kotlin.services.proton.model.DeploymentStatus? = null

        /**
         * An environment deployment status message.
         */
        public var deploymentStatusMessage: String? = null

        /**
         * The description of the environment.
         */
        public var description: String? = null

        /**
         * The ID of the environment account connection that the environment is associated with.
         */
        public var environmentAccountConnectionId: String? = null

        /**
         * The ID of the environment account that the environment infrastructure resources
         * are provisioned in.
         */
        public var environmentAccountId: String? = null

        /**
         * The ID of the last attempted deployment of the environment.
         */
        public var lastAttemptedDeploymentId: String? = null

        /**
         * The time when a deployment of the environment was last attempted.
         */
        public var lastDeploymentAttemptedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The time when a deployment of the environment last succeeded.
         */
        public var lastDeploymentSucceededAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The ID of the last successful deployment of the environment.
         */
        public var lastSucceededDeploymentId: String? = null

        /**
         * The name of the environment.
         */
        public var name: String? = null

        /**
         * The ARN of the environment's AWS Proton service role.
         */
        public var protonServiceRoleArn: String? = null

        /**
         * The provisioning setting of the environment.
         */
        public var provisioning: aws.sdk.kotlin.services.proton.model.Provisioning? = null

        /**
         * The repository branch used for provisioning the environment.
         */
        public var provisioningRepository: aws.sdk.kotlin.services.proton.model.RepositoryBranch? = null

        /**
         * The contents of the environment's deployment specification file.
         */
        public var spec: String? = null

        /**
         * The major version of the environment template.
         */
        public var templateMajorVersion: String? = null

        /**
         * The minor version of the environment template.
         */
        public var templateMinorVersion: String? = null

        /**
         * The name of the environment template.
         */
        public var templateName: String? = null

        // Kept internal so builders are only created through invoke or copy. @PublishedApi lets
        // public inline functions reach it.
        @PublishedApi
        internal constructor()

        // Used by copy(). It must carry over every field, nulls included, so that copy with an
        // empty block yields an instance equal to the source.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.proton.model.Environment) : this() {
            arn = x.arn
            codebuildRoleArn = x.codebuildRoleArn
            componentRoleArn = x.componentRoleArn
            createdAt = x.createdAt
            deploymentStatus = x.deploymentStatus
            deploymentStatusMessage = x.deploymentStatusMessage
            description = x.description
            environmentAccountConnectionId = x.environmentAccountConnectionId
            environmentAccountId = x.environmentAccountId
            lastAttemptedDeploymentId = x.lastAttemptedDeploymentId
            lastDeploymentAttemptedAt = x.lastDeploymentAttemptedAt
            lastDeploymentSucceededAt = x.lastDeploymentSucceededAt
            lastSucceededDeploymentId = x.lastSucceededDeploymentId
            name = x.name
            protonServiceRoleArn = x.protonServiceRoleArn
            provisioning = x.provisioning
            provisioningRepository = x.provisioningRepository
            spec = x.spec
            templateMajorVersion = x.templateMajorVersion
            templateMinorVersion = x.templateMinorVersion
            templateName = x.templateName
        }

        // Every required-field check happens in the Environment constructor, so this is the single
        // point where a missing required value throws.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.proton.model.Environment = Environment(this)

        /**
         * The repository branch used for provisioning the environment.
         */
        public fun provisioningRepository(block: aws.sdk.kotlin.services.proton.model.RepositoryBranch.Builder.() -> kotlin.Unit) {
            // Replaces any earlier provisioningRepository with a freshly built one. Values set
            // before are not merged in.
            provisioningRepository = aws.sdk.kotlin.services.proton.model.RepositoryBranch.invoke(block)
        }

        // Fills every field that the constructor checks with requireNotNull and leaves optional
        // fields null, so a later build() cannot fail on a missing required value. Strings become
        // empty, instants become the Unix epoch (0 seconds), and the status becomes SdkUnknown.
        // Any new required field must get a default here too, or build() after this call will
        // still throw.
        internal fun correctErrors(): Builder {
            // Only applied when arn is null. A value that is already set, even an empty one, is
            // kept.
            if (arn == null) arn = ""
            // Epoch second 0 is the placeholder for a missing creation time.
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            // SdkUnknown keeps the type non-null without claiming any real deployment status.
            if (deploymentStatus == null) deploymentStatus = aws.sdk.kotlin.services.proton.model.DeploymentStatus.SdkUnknown("no value provided")
            if (lastDeploymentAttemptedAt == null) lastDeploymentAttemptedAt = Instant.fromEpochSeconds(0)
            if (lastDeploymentSucceededAt == null) lastDeploymentSucceededAt = Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            if (templateMajorVersion == null) templateMajorVersion = ""
            if (templateMinorVersion == null) templateMinorVersion = ""
            if (templateName == null) templateName = ""
            // Returns the same builder, so a call can be chained straight into build().
            return this
        }
    }
}
