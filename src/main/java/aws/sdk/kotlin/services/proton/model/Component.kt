/*
 * Holds one Proton component's data as an immutable value that can only be created through its
 * nested Builder. A caller fills the Builder's nullable fields, either through the companion
 * invoke or through copy. build then passes the builder to the private constructor, which checks
 * the six required fields and copies the rest. correctErrors can run before build to replace
 * missing required values with placeholders, so that build does not throw. equals and hashCode
 * compare all sixteen fields, while toString hides three of them.
 */
package aws.sdk.kotlin.services.proton.model

/**
 * Detailed data of a Proton component.
 */
public class Component private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the component.
     */
    public val arn: kotlin.String

    /**
     * A time stamp of when the component was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant

    /**
     * The deployment status of the component.
     */
    public val deploymentStatus: aws.sdk.kotlin.services.proton.model.DeploymentStatus

    /**
     * The deployment status message of the component.
     */
    public val deploymentStatusMessage: kotlin.String?

    /**
     * The description of the component.
     */
    public val description: kotlin.String?

    /**
     * The name of the environment the component belongs to.
     */
    public val environmentName: kotlin.String

    /**
     * The ID of the last component deployment attempted.
     */
    public val lastAttemptedDeploymentId: kotlin.String?

    /**
     * The last client request token received.
     */
    public val lastClientRequestToken: kotlin.String?

    /**
     * A time that the component was last attempted to be deployed.
     */
    public val lastDeploymentAttemptedAt: aws.smithy.kotlin.runtime.time.Instant?

    /**
     * A time that the component was last successfully deployed.
     */
    public val lastDeploymentSucceededAt: aws.smithy.kotlin.runtime.time.Instant?

    /**
     * A time that the component was last modified.
     */
    public val lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant

    /**
     * The ID of the last successful deployment of the component.
     */
    public val lastSucceededDeploymentId: kotlin.String?

    /**
     * The name of the component.
     */
    public val name: kotlin.String

    /**
     * The service instance that this component is attached to.
     */
    public val serviceInstanceName: kotlin.String?

    /**
     * The name of the service that `serviceInstanceName` is associated with.
     */
    public val serviceName: kotlin.String?

    /**
     * The service spec that was used to create the component.
     */
    public val serviceSpec: kotlin.String?

    init {
        // Required values are checked here, so a builder missing any of arn, createdAt,
        // deploymentStatus, environmentName, lastModifiedAt or name makes build throw
        // IllegalArgumentException, with the lazy message naming that field. The checks run in
        // declaration order, so only the first missing field is reported.
        this.arn = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
        this.createdAt = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
        this.deploymentStatus = requireNotNull(builder.deploymentStatus) { "A non-null value must be provided for deploymentStatus" }
        // Optional fields are copied as they are, null included, with no validation.
        this.deploymentStatusMessage = builder.deploymentStatusMessage
        this.description = builder.description
        this.environmentName = requireNotNull(builder.environmentName) { "A non-null value must be provided for environmentName" }
        this.lastAttemptedDeploymentId = builder.lastAttemptedDeploymentId
        this.lastClientRequestToken = builder.lastClientRequestToken
        this.lastDeploymentAttemptedAt = builder.lastDeploymentAttemptedAt
        this.lastDeploymentSucceededAt = builder.lastDeploymentSucceededAt
        this.lastModifiedAt = requireNotNull(builder.lastModifiedAt) { "A non-null value must be provided for lastModifiedAt" }
        this.lastSucceededDeploymentId = builder.lastSucceededDeploymentId
        this.name = requireNotNull(builder.name) { "A non-null value must be provided for name" }
        this.serviceInstanceName = builder.serviceInstanceName
        this.serviceName = builder.serviceName
        this.serviceSpec = builder.serviceSpec
    }

    /**
     * Produces a single line such as Component(arn=...,createdAt=...,...), and null optional
     * values print as the text null.
     */
    override fun toString(): String = buildString {
        append("Component(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("deploymentStatus=$deploymentStatus,")
        // The status message, description and serviceSpec values are never printed, because a
        // fixed placeholder takes their place. Their contents therefore stay out of any text built
        // from toString.
        append("deploymentStatusMessage=*** Sensitive Data Redacted ***,")
        append("description=*** Sensitive Data Redacted ***,")
        append("environmentName=$environmentName,")
        append("lastAttemptedDeploymentId=$lastAttemptedDeploymentId,")
        append("lastClientRequestToken=$lastClientRequestToken,")
        append("lastDeploymentAttemptedAt=$lastDeploymentAttemptedAt,")
        append("lastDeploymentSucceededAt=$lastDeploymentSucceededAt,")
        append("lastModifiedAt=$lastModifiedAt,")
        append("lastSucceededDeploymentId=$lastSucceededDeploymentId,")
        append("name=$name,")
        append("serviceInstanceName=$serviceInstanceName,")
        append("serviceName=$serviceName,")
        append("serviceSpec=*** Sensitive Data Redacted ***")
        append(")")
    }

    /**
     * Folds each field in declaration order with the usual multiply-by-31 scheme. Components that
     * equals treats as equal therefore always produce the same hash.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (deploymentStatus.hashCode())
        // A null optional field adds 0, so this step only multiplies the running value. For
        // example, a prior result of 5 and a null message give 155.
        result = 31 * result + (deploymentStatusMessage?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (environmentName.hashCode())
        result = 31 * result + (lastAttemptedDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (lastClientRequestToken?.hashCode() ?: 0)
        result = 31 * result + (lastDeploymentAttemptedAt?.hashCode() ?: 0)
        result = 31 * result + (lastDeploymentSucceededAt?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedAt.hashCode())
        result = 31 * result + (lastSucceededDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (serviceInstanceName?.hashCode() ?: 0)
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        result = 31 * result + (serviceSpec?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so the cast below cannot fail once this check
        // passes.
        if (other == null || this::class != other::class) return false

        other as Component

        // Every field must be equal, optional ones included, and the first mismatch returns false
        // without comparing the rest.
        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (deploymentStatus != other.deploymentStatus) return false
        if (deploymentStatusMessage != other.deploymentStatusMessage) return false
        if (description != other.description) return false
        if (environmentName != other.environmentName) return false
        if (lastAttemptedDeploymentId != other.lastAttemptedDeploymentId) return false
        if (lastClientRequestToken != other.lastClientRequestToken) return false
        if (lastDeploymentAttemptedAt != other.lastDeploymentAttemptedAt) return false
        if (lastDeploymentSucceededAt != other.lastDeploymentSucceededAt) return false
        if (lastModifiedAt != other.lastModifiedAt) return false
        if (lastSucceededDeploymentId != other.lastSucceededDeploymentId) return false
        if (name != other.name) return false
        if (serviceInstanceName != other.serviceInstanceName) return false
        if (serviceName != other.serviceName) return false
        if (serviceSpec != other.serviceSpec) return false

        return true
    }

    /**
     * Starts a builder preloaded with this instance's values, lets block override some of them,
     * and builds a new Component, so the required fields are checked again. With the default empty
     * block, the result equals this instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Component = Builder(this).apply(block).build()

    public companion object {
        // Lets callers write Component { ... } to set builder fields and build in one step. A
        // block that leaves a required field null makes build throw.
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Component = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * All builder fields are nullable and start null, so a partly filled builder is allowed.
         * Required fields are only enforced when build runs the constructor.
         */
        public var arn: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var deploymentStatus: aws.sdk.kotlin.services.proton.model.DeploymentStatus? = null
        public var deploymentStatusMessage: kotlin.String? = null
        public var description: kotlin.String? = null
        public var environmentName: kotlin.String? = null
        public var lastAttemptedDeploymentId: kotlin.String? = null
        public var lastClientRequestToken: kotlin.String? = null
        public var lastDeploymentAttemptedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var lastDeploymentSucceededAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var lastSucceededDeploymentId: kotlin.String? = null
        public var name: kotlin.String? = null
        public var serviceInstanceName: kotlin.String? = null
        public var serviceName: kotlin.String? = null
        public var serviceSpec: kotlin.String? = null

        /**
         * PublishedApi lets the public inline invoke and copy call these internal members from
         * code compiled outside this module.
         */
        @PublishedApi
        internal constructor()

        /**
         * Copies every field from an existing Component, giving copy its starting values.
         */
        @PublishedApi
        internal constructor(x: Component) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.deploymentStatus = x.deploymentStatus
            this.deploymentStatusMessage = x.deploymentStatusMessage
            this.description = x.description
            this.environmentName = x.environmentName
            this.lastAttemptedDeploymentId = x.lastAttemptedDeploymentId
            this.lastClientRequestToken = x.lastClientRequestToken
            this.lastDeploymentAttemptedAt = x.lastDeploymentAttemptedAt
            this.lastDeploymentSucceededAt = x.lastDeploymentSucceededAt
            this.lastModifiedAt = x.lastModifiedAt
            this.lastSucceededDeploymentId = x.lastSucceededDeploymentId
            this.name = x.name
            this.serviceInstanceName = x.serviceInstanceName
            this.serviceName = x.serviceName
            this.serviceSpec = x.serviceSpec
        }

        /**
         * Each call creates a new Component from the builder's current values. The builder stays
         * usable afterwards, so later changes do not affect components already built.
         */
        @PublishedApi
        internal fun build(): Component = Component(this)

        /**
         * Fills only the six required fields that are still null and leaves set values and
         * optional fields untouched, so a following build cannot fail on the required checks. It
         * returns the same builder so the two calls can be chained.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) {
                arn = ""
            }
            if (createdAt == null) {
                // A missing timestamp becomes the instant at zero epoch seconds, the Unix epoch
                // start. lastModifiedAt receives the same value below.
                createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0L)
            }
            if (deploymentStatus == null) {
                // A missing status becomes an SdkUnknown variant carrying a fixed text, rather
                // than one of the known DeploymentStatus values.
                deploymentStatus = aws.sdk.kotlin.services.proton.model.DeploymentStatus.SdkUnknown("no value provided")
            }
            if (environmentName == null) {
                environmentName = ""
            }
            if (lastModifiedAt == null) {
                lastModifiedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0L)
            }
            if (name == null) {
                name = ""
            }
            return this
        }
    }
}
