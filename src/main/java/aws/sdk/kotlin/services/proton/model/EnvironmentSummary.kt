/*
 * Summarises one environment as an immutable value of eighteen properties, nine of them required.
 * Values go into a Builder inside the block given to invoke or copy, and build() passes the
 * Builder to the private constructor, which enforces the required nine with requireNotNull. equals
 * and hashCode use all eighteen properties in declaration order. toString masks
 * deploymentStatusMessage and description, so printed output can match while equality fails. A new
 * property has to be kept in step across all these members, the Builder, its copying constructor
 * and, if required, correctErrors.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Summary data of an environment.
 */
public class EnvironmentSummary private constructor(builder: Builder) {
    /**
     * Required values are checked top to bottom, so with name and templateName both missing, the
     * exception names name.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * Optional properties like this one are stored without checks and may be null.
     */
    public val componentRoleArn: kotlin.String? = builder.componentRoleArn
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val deploymentStatus: DeploymentStatus = requireNotNull(builder.deploymentStatus) { "A non-null value must be provided for deploymentStatus" }
    public val deploymentStatusMessage: kotlin.String? = builder.deploymentStatusMessage
    public val description: kotlin.String? = builder.description
    public val environmentAccountConnectionId: kotlin.String? = builder.environmentAccountConnectionId
    public val environmentAccountId: kotlin.String? = builder.environmentAccountId
    public val lastAttemptedDeploymentId: kotlin.String? = builder.lastAttemptedDeploymentId
    /**
     * Required, unlike lastAttemptedDeploymentId above, so an instance built without correctErrors
     * always carries both deployment timestamps.
     */
    public val lastDeploymentAttemptedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastDeploymentAttemptedAt) { "A non-null value must be provided for lastDeploymentAttemptedAt" }
    public val lastDeploymentSucceededAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastDeploymentSucceededAt) { "A non-null value must be provided for lastDeploymentSucceededAt" }
    public val lastSucceededDeploymentId: kotlin.String? = builder.lastSucceededDeploymentId
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val protonServiceRoleArn: kotlin.String? = builder.protonServiceRoleArn
    /**
     * Optional; its equality and hash come from its own type.
     */
    public val provisioning: Provisioning? = builder.provisioning
    public val templateMajorVersion: kotlin.String = requireNotNull(builder.templateMajorVersion) { "A non-null value must be provided for templateMajorVersion" }
    public val templateMinorVersion: kotlin.String = requireNotNull(builder.templateMinorVersion) { "A non-null value must be provided for templateMinorVersion" }
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }

    public companion object {
        /**
         * Enables EnvironmentSummary { name = ...; ... }, and throws from build() if any of the
         * nine required fields is left null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EnvironmentSummary = Builder().apply(block).build()
    }

    /**
     * Prints all properties in declaration order, with nulls as null, except the two masked ones.
     */
    override fun toString(): kotlin.String = buildString {
        append("EnvironmentSummary(")
        append("arn=$arn,")
        append("componentRoleArn=$componentRoleArn,")
        append("createdAt=$createdAt,")
        append("deploymentStatus=$deploymentStatus,")
        // Both deploymentStatusMessage and description always print as a fixed mask, whether or
        // not they hold a value.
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
        append("templateMajorVersion=$templateMajorVersion,")
        append("templateMinorVersion=$templateMinorVersion,")
        append("templateName=$templateName")
        append(")")
    }

    /**
     * Applies result = 31 * result + hash per property, with 0 for each null optional. An arn hash
     * of 4 followed by a null componentRoleArn gives 31 * 4 + 0 = 124, and later steps wrap on Int
     * overflow. The masked fields still feed the hash.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (componentRoleArn?.hashCode() ?: 0)
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (deploymentStatus.hashCode())
        result = 31 * result + (deploymentStatusMessage?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (environmentAccountConnectionId?.hashCode() ?: 0)
        result = 31 * result + (environmentAccountId?.hashCode() ?: 0)
        result = 31 * result + (lastAttemptedDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (lastDeploymentAttemptedAt.hashCode())
        result = 31 * result + (lastDeploymentSucceededAt.hashCode())
        result = 31 * result + (lastSucceededDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (protonServiceRoleArn?.hashCode() ?: 0)
        result = 31 * result + (provisioning?.hashCode() ?: 0)
        result = 31 * result + (templateMajorVersion.hashCode())
        result = 31 * result + (templateMinorVersion.hashCode())
        result = 31 * result + (templateName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Accepts only an object of exactly this class; null or any other type gives false.
        if (other == null || this::class != other::class) return false

        other as EnvironmentSummary

        // Returns false at the first differing property, comparing the masked fields as well.
        if (arn != other.arn) return false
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
        if (templateMajorVersion != other.templateMajorVersion) return false
        if (templateMinorVersion != other.templateMinorVersion) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * Runs the block on a Builder seeded with every current value. An empty block therefore gives
     * an equal instance, and clearing a required field makes build() throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EnvironmentSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var componentRoleArn: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var deploymentStatus: DeploymentStatus? = null
        public var deploymentStatusMessage: kotlin.String? = null
        public var description: kotlin.String? = null
        public var environmentAccountConnectionId: kotlin.String? = null
        public var environmentAccountId: kotlin.String? = null
        public var lastAttemptedDeploymentId: kotlin.String? = null
        public var lastDeploymentAttemptedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var lastDeploymentSucceededAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var lastSucceededDeploymentId: kotlin.String? = null
        public var name: kotlin.String? = null
        public var protonServiceRoleArn: kotlin.String? = null
        public var provisioning: Provisioning? = null
        public var templateMajorVersion: kotlin.String? = null
        public var templateMinorVersion: kotlin.String? = null
        public var templateName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EnvironmentSummary) : this() {
            this.arn = x.arn
            this.componentRoleArn = x.componentRoleArn
            this.createdAt = x.createdAt
            this.deploymentStatus = x.deploymentStatus
            this.deploymentStatusMessage = x.deploymentStatusMessage
            this.description = x.description
            this.environmentAccountConnectionId = x.environmentAccountConnectionId
            this.environmentAccountId = x.environmentAccountId
            this.lastAttemptedDeploymentId = x.lastAttemptedDeploymentId
            this.lastDeploymentAttemptedAt = x.lastDeploymentAttemptedAt
            this.lastDeploymentSucceededAt = x.lastDeploymentSucceededAt
            this.lastSucceededDeploymentId = x.lastSucceededDeploymentId
            this.name = x.name
            this.protonServiceRoleArn = x.protonServiceRoleArn
            this.provisioning = x.provisioning
            this.templateMajorVersion = x.templateMajorVersion
            this.templateMinorVersion = x.templateMinorVersion
            this.templateName = x.templateName
        }

        @PublishedApi
        internal fun build(): EnvironmentSummary = EnvironmentSummary(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Fills each of the nine required fields left null. Strings get the empty string, the
            // three timestamps epoch second 0, and deploymentStatus an SdkUnknown with the text no
            // value provided. Optional fields and values already set are untouched, and the method
            // returns the same Builder for chaining into build().
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (deploymentStatus == null) deploymentStatus = DeploymentStatus.SdkUnknown("no value provided")
            if (lastDeploymentAttemptedAt == null) lastDeploymentAttemptedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (lastDeploymentSucceededAt == null) lastDeploymentSucceededAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            if (templateMajorVersion == null) templateMajorVersion = ""
            if (templateMinorVersion == null) templateMinorVersion = ""
            if (templateName == null) templateName = ""
            return this
        }
    }
}
