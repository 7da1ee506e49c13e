/*
 * Holds the details of one service pipeline as an immutable value that can only be made through
 * its nested Builder. A caller fills the builder through the companion invoke or through copy, and
 * build hands it to the private constructor. That constructor rejects any null among the eight
 * required fields with an IllegalArgumentException and passes the four optional strings through as
 * given. Equality, hashing and toString all cover the same twelve properties, and toString hides
 * two of them. correctErrors lets a partially filled builder still produce an instance by filling
 * the required gaps with placeholder values.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The service pipeline detail data.
 */
public class ServicePipeline private constructor(builder: Builder) {
    /**
     * The service pipeline ARN.
     */
    public val arn: String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The time that the service pipeline was created.
     */
    public val createdAt: Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    /**
     * The service pipeline deployment status.
     */
    public val deploymentStatus: DeploymentStatus = requireNotNull(builder.deploymentStatus) { "A non-null value must be provided for deploymentStatus" }

    /**
     * The service pipeline deployment status message.
     */
    public val deploymentStatusMessage: String? = builder.deploymentStatusMessage

    /**
     * The ID of the last service pipeline deployment attempted.
     */
    public val lastAttemptedDeploymentId: String? = builder.lastAttemptedDeploymentId

    /**
     * The time that the last service pipeline deployment was attempted.
     */
    public val lastDeploymentAttemptedAt: Instant = requireNotNull(builder.lastDeploymentAttemptedAt) { "A non-null value must be provided for lastDeploymentAttemptedAt" }

    /**
     * The time that the last service pipeline was deployed successfully.
     */
    public val lastDeploymentSucceededAt: Instant = requireNotNull(builder.lastDeploymentSucceededAt) { "A non-null value must be provided for lastDeploymentSucceededAt" }

    /**
     * The ID of the last successful service pipeline deployment.
     */
    public val lastSucceededDeploymentId: String? = builder.lastSucceededDeploymentId

    /**
     * The service spec rendered using the pipeline input specs.
     */
    public val spec: String? = builder.spec

    /**
     * The major version of the template that was used to create a Service.
     */
    public val templateMajorVersion: String = requireNotNull(builder.templateMajorVersion) { "A non-null value must be provided for templateMajorVersion" }

    /**
     * The minor version of the template that was used to create a Service.
     */
    public val templateMinorVersion: String = requireNotNull(builder.templateMinorVersion) { "A non-null value must be provided for templateMinorVersion" }

    /**
     * The name of the template that was used to create a Service.
     */
    public val templateName: String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }

    /**
     * Prints deploymentStatusMessage and spec as a fixed redaction marker rather than their
     * contents, so logging an instance never reveals them, even when they are null; every other
     * property is printed with its value.
     */
    override fun toString(): String = buildString {
        append("ServicePipeline(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("deploymentStatus=$deploymentStatus,")
        append("deploymentStatusMessage=*** Sensitive Data Redacted ***,")
        append("lastAttemptedDeploymentId=$lastAttemptedDeploymentId,")
        append("lastDeploymentAttemptedAt=$lastDeploymentAttemptedAt,")
        append("lastDeploymentSucceededAt=$lastDeploymentSucceededAt,")
        append("lastSucceededDeploymentId=$lastSucceededDeploymentId,")
        append("spec=*** Sensitive Data Redacted ***,")
        append("templateMajorVersion=$templateMajorVersion,")
        append("templateMinorVersion=$templateMinorVersion,")
        append("templateName=$templateName")
        append(")")
    }

    /**
     * Folds each property into the result with the usual multiply-by-31 step, in declaration
     * order, and each null optional field adds 0. Because it reads exactly the properties that
     * equals compares, equal instances always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (deploymentStatus.hashCode())
        result = 31 * result + (deploymentStatusMessage?.hashCode() ?: 0)
        result = 31 * result + (lastAttemptedDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (lastDeploymentAttemptedAt.hashCode())
        result = 31 * result + (lastDeploymentSucceededAt.hashCode())
        result = 31 * result + (lastSucceededDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (spec?.hashCode() ?: 0)
        result = 31 * result + (templateMajorVersion.hashCode())
        result = 31 * result + (templateMinorVersion.hashCode())
        result = 31 * result + (templateName.hashCode())
        return result
    }

    /**
     * The check on the exact runtime class means an instance of any other class is never equal,
     * even if its data matches. After that, every one of the twelve properties must match, and two
     * nulls count as a match for optional fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ServicePipeline

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (deploymentStatus != other.deploymentStatus) return false
        if (deploymentStatusMessage != other.deploymentStatusMessage) return false
        if (lastAttemptedDeploymentId != other.lastAttemptedDeploymentId) return false
        if (lastDeploymentAttemptedAt != other.lastDeploymentAttemptedAt) return false
        if (lastDeploymentSucceededAt != other.lastDeploymentSucceededAt) return false
        if (lastSucceededDeploymentId != other.lastSucceededDeploymentId) return false
        if (spec != other.spec) return false
        if (templateMajorVersion != other.templateMajorVersion) return false
        if (templateMinorVersion != other.templateMinorVersion) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * Seeds a builder with every current value, applies block on top of it, and then rebuilds. The
     * required checks therefore run again: for example, copy { templateName = null } throws, while
     * copy { spec = null } succeeds and clears spec.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ServicePipeline = Builder(this).apply(block).build()

    public companion object {
        // Starts from an empty builder, so the block must set all eight required fields, or build
        // throws and names the first one it finds missing.
        public inline operator fun invoke(block: Builder.() -> Unit): ServicePipeline = Builder().apply(block).build()
    }

    /**
     * Mutable staging area in which every property is nullable, so a partly filled state is
     * allowed until build runs.
     */
    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        /**
         * Each property defaults to null, which is how the constructor and correctErrors tell
         * whether a value was never set.
         */
        public var arn: String? = null

        public var createdAt: Instant? = null

        public var deploymentStatus: DeploymentStatus? = null

        public var deploymentStatusMessage: String? = null

        public var lastAttemptedDeploymentId: String? = null

        public var lastDeploymentAttemptedAt: Instant? = null

        public var lastDeploymentSucceededAt: Instant? = null

        public var lastSucceededDeploymentId: String? = null

        public var spec: String? = null

        public var templateMajorVersion: String? = null

        public var templateMinorVersion: String? = null

        public var templateName: String? = null

        /**
         * Copies all twelve values from an existing instance; this is the starting point used by
         * copy.
         */
        @PublishedApi
        internal constructor(x: ServicePipeline) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.deploymentStatus = x.deploymentStatus
            this.deploymentStatusMessage = x.deploymentStatusMessage
            this.lastAttemptedDeploymentId = x.lastAttemptedDeploymentId
            this.lastDeploymentAttemptedAt = x.lastDeploymentAttemptedAt
            this.lastDeploymentSucceededAt = x.lastDeploymentSucceededAt
            this.lastSucceededDeploymentId = x.lastSucceededDeploymentId
            this.spec = x.spec
            this.templateMajorVersion = x.templateMajorVersion
            this.templateMinorVersion = x.templateMinorVersion
            this.templateName = x.templateName
        }

        /**
         * The only route to the private constructor, where the non-null checks for the required
         * fields take place.
         */
        @PublishedApi
        internal fun build(): ServicePipeline = ServicePipeline(this)

        /**
         * Gives each required field that is still null a placeholder value and leaves fields that
         * were already set unchanged. Strings become empty, the three instants become epoch second
         * 0, and deploymentStatus becomes SdkUnknown("no value provided"). The optional fields
         * stay null because the constructor accepts null for them. For example, a builder with
         * only arn set comes out with createdAt equal to Instant.fromEpochSeconds(0), and a
         * following build no longer throws. It returns the same builder so that a call to build
         * can be chained onto it.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (deploymentStatus == null) deploymentStatus = DeploymentStatus.SdkUnknown("no value provided")
            if (lastDeploymentAttemptedAt == null) lastDeploymentAttemptedAt = Instant.fromEpochSeconds(0)
            if (lastDeploymentSucceededAt == null) lastDeploymentSucceededAt = Instant.fromEpochSeconds(0)
            if (templateMajorVersion == null) templateMajorVersion = ""
            if (templateMinorVersion == null) templateMinorVersion = ""
            if (templateName == null) templateName = ""
            return this
        }
    }
}
