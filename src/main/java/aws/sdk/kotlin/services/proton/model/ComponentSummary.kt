/*
 * Summarizes one component with six required fields (arn, createdAt, deploymentStatus,
 * environmentName, lastModifiedAt, name) and seven optional ones covering deployment history and
 * the owning service. The constructor enforces the required six with requireNotNull, while
 * correctErrors lets the builder fill those same six so build() goes through. Equality and hashing
 * cover all thirteen fields, and toString hides deploymentStatusMessage. copy rebuilds the object
 * and so re-checks the required fields.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Summary data of a Proton component.
 */
public class ComponentSummary private constructor(builder: Builder) {
    /**
     * Required fields are checked in declaration order, so the IllegalArgumentException names the
     * first missing one: a builder missing both arn and name fails on arn.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    /**
     * Compared and hashed through DeploymentStatus's own equals and hashCode.
     */
    public val deploymentStatus: DeploymentStatus = requireNotNull(builder.deploymentStatus) { "A non-null value must be provided for deploymentStatus" }
    /**
     * Nullable and unchecked; toString never prints its text.
     */
    public val deploymentStatusMessage: kotlin.String? = builder.deploymentStatusMessage
    public val environmentName: kotlin.String = requireNotNull(builder.environmentName) { "A non-null value must be provided for environmentName" }
    /**
     * The two deployment ids and the two deployment timestamps are independent optional values.
     * Nothing here requires an id to come with a timestamp, or one timestamp to be later than
     * another.
     */
    public val lastAttemptedDeploymentId: kotlin.String? = builder.lastAttemptedDeploymentId
    public val lastDeploymentAttemptedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.lastDeploymentAttemptedAt
    public val lastDeploymentSucceededAt: aws.smithy.kotlin.runtime.time.Instant? = builder.lastDeploymentSucceededAt
    public val lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastModifiedAt) { "A non-null value must be provided for lastModifiedAt" }
    public val lastSucceededDeploymentId: kotlin.String? = builder.lastSucceededDeploymentId
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    /**
     * serviceInstanceName and serviceName are optional and are not checked against each other, so
     * either may be set without the other.
     */
    public val serviceInstanceName: kotlin.String? = builder.serviceInstanceName
    public val serviceName: kotlin.String? = builder.serviceName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ComponentSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ComponentSummary(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("deploymentStatus=$deploymentStatus,")
        // Printed as a fixed marker whatever its value, null included.
        append("deploymentStatusMessage=*** Sensitive Data Redacted ***,")
        append("environmentName=$environmentName,")
        append("lastAttemptedDeploymentId=$lastAttemptedDeploymentId,")
        append("lastDeploymentAttemptedAt=$lastDeploymentAttemptedAt,")
        append("lastDeploymentSucceededAt=$lastDeploymentSucceededAt,")
        append("lastModifiedAt=$lastModifiedAt,")
        append("lastSucceededDeploymentId=$lastSucceededDeploymentId,")
        append("name=$name,")
        append("serviceInstanceName=$serviceInstanceName,")
        append("serviceName=$serviceName")
        append(")")
    }

    /**
     * Thirteen terms are folded with multiplier 31: required fields are hashed directly, and
     * optional ones count as 0 when null. Because equals uses the same fields, equal summaries
     * always produce the same hash.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (deploymentStatus.hashCode())
        result = 31 * result + (deploymentStatusMessage?.hashCode() ?: 0)
        result = 31 * result + (environmentName.hashCode())
        result = 31 * result + (lastAttemptedDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (lastDeploymentAttemptedAt?.hashCode() ?: 0)
        result = 31 * result + (lastDeploymentSucceededAt?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedAt.hashCode())
        result = 31 * result + (lastSucceededDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (serviceInstanceName?.hashCode() ?: 0)
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares every field, the redacted message included; instants are compared with Instant's
     * equals.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ComponentSummary

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (deploymentStatus != other.deploymentStatus) return false
        if (deploymentStatusMessage != other.deploymentStatusMessage) return false
        if (environmentName != other.environmentName) return false
        if (lastAttemptedDeploymentId != other.lastAttemptedDeploymentId) return false
        if (lastDeploymentAttemptedAt != other.lastDeploymentAttemptedAt) return false
        if (lastDeploymentSucceededAt != other.lastDeploymentSucceededAt) return false
        if (lastModifiedAt != other.lastModifiedAt) return false
        if (lastSucceededDeploymentId != other.lastSucceededDeploymentId) return false
        if (name != other.name) return false
        if (serviceInstanceName != other.serviceInstanceName) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    /**
     * Changes chosen fields while keeping the rest; clearing a required field in the block, for
     * example name = null, makes build() throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ComponentSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var deploymentStatus: DeploymentStatus? = null
        public var deploymentStatusMessage: kotlin.String? = null
        public var environmentName: kotlin.String? = null
        public var lastAttemptedDeploymentId: kotlin.String? = null
        public var lastDeploymentAttemptedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var lastDeploymentSucceededAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var lastSucceededDeploymentId: kotlin.String? = null
        public var name: kotlin.String? = null
        public var serviceInstanceName: kotlin.String? = null
        public var serviceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ComponentSummary) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.deploymentStatus = x.deploymentStatus
            this.deploymentStatusMessage = x.deploymentStatusMessage
            this.environmentName = x.environmentName
            this.lastAttemptedDeploymentId = x.lastAttemptedDeploymentId
            this.lastDeploymentAttemptedAt = x.lastDeploymentAttemptedAt
            this.lastDeploymentSucceededAt = x.lastDeploymentSucceededAt
            this.lastModifiedAt = x.lastModifiedAt
            this.lastSucceededDeploymentId = x.lastSucceededDeploymentId
            this.name = x.name
            this.serviceInstanceName = x.serviceInstanceName
            this.serviceName = x.serviceName
        }

        @PublishedApi
        internal fun build(): ComponentSummary = ComponentSummary(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            // A missing timestamp becomes the instant at zero epoch seconds, not the current time.
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            // A missing status becomes SdkUnknown with a fixed text instead of one of the known
            // statuses.
            if (deploymentStatus == null) deploymentStatus = DeploymentStatus.SdkUnknown("no value provided")
            if (environmentName == null) environmentName = ""
            if (lastModifiedAt == null) lastModifiedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            // Returns the same builder so the call can be chained straight into build().
            return this
        }
    }
}
