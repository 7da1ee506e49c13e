/*
 * Holds an immutable summary of a Proton service instance, built only through the nested Builder.
 * A lambda fills Builder fields, build() passes the builder to the private constructor, and the
 * constructor copies each value and rejects a null in any required field. copy() goes the other
 * way: it preloads a new Builder from an existing instance so a lambda can change some fields
 * before building again. equals and hashCode both walk all fourteen properties in the same order,
 * and toString lists them too but hides deploymentStatusMessage.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Summary data of a Proton service instance resource.
 */
public class ServiceInstanceSummary private constructor(builder: Builder) {
    /**
     * Each required property calls requireNotNull on the builder value, so building with arn unset
     * throws IllegalArgumentException with "A non-null value must be provided for arn". The checks
     * run in declaration order, so only the first missing field is reported.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val deploymentStatus: DeploymentStatus = requireNotNull(builder.deploymentStatus) { "A non-null value must be provided for deploymentStatus" }
    /**
     * Optional field: it is copied as is and may stay null without failing the build.
     */
    public val deploymentStatusMessage: kotlin.String? = builder.deploymentStatusMessage
    public val environmentName: kotlin.String = requireNotNull(builder.environmentName) { "A non-null value must be provided for environmentName" }
    public val lastAttemptedDeploymentId: kotlin.String? = builder.lastAttemptedDeploymentId
    public val lastDeploymentAttemptedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastDeploymentAttemptedAt) { "A non-null value must be provided for lastDeploymentAttemptedAt" }
    public val lastDeploymentSucceededAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastDeploymentSucceededAt) { "A non-null value must be provided for lastDeploymentSucceededAt" }
    public val lastSucceededDeploymentId: kotlin.String? = builder.lastSucceededDeploymentId
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val serviceName: kotlin.String = requireNotNull(builder.serviceName) { "A non-null value must be provided for serviceName" }
    public val templateMajorVersion: kotlin.String = requireNotNull(builder.templateMajorVersion) { "A non-null value must be provided for templateMajorVersion" }
    public val templateMinorVersion: kotlin.String = requireNotNull(builder.templateMinorVersion) { "A non-null value must be provided for templateMinorVersion" }
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }

    public companion object {
        /**
         * This makes ServiceInstanceSummary { arn = ...; ... } work. A fresh Builder starts with
         * every field null, so any required field the block skips makes build() throw here.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ServiceInstanceSummary = Builder().apply(block).build()
    }

    /**
     * Fields are printed in one fixed order, and an unset optional field prints as null.
     */
    override fun toString(): kotlin.String = buildString {
        append("ServiceInstanceSummary(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("deploymentStatus=$deploymentStatus,")
        // The message value is never printed: the fixed text appears whether the field is null or
        // not.
        append("deploymentStatusMessage=*** Sensitive Data Redacted ***,")
        append("environmentName=$environmentName,")
        append("lastAttemptedDeploymentId=$lastAttemptedDeploymentId,")
        append("lastDeploymentAttemptedAt=$lastDeploymentAttemptedAt,")
        append("lastDeploymentSucceededAt=$lastDeploymentSucceededAt,")
        append("lastSucceededDeploymentId=$lastSucceededDeploymentId,")
        append("name=$name,")
        append("serviceName=$serviceName,")
        append("templateMajorVersion=$templateMajorVersion,")
        append("templateMinorVersion=$templateMinorVersion,")
        append("templateName=$templateName")
        append(")")
    }

    /**
     * Folds the hashes of all properties in declaration order with the multiplier 31, and a null
     * optional field adds 0. For example, the first two steps give 31*h(arn) + h(createdAt). Any
     * field added to equals must be added here too.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (deploymentStatus.hashCode())
        result = 31 * result + (deploymentStatusMessage?.hashCode() ?: 0)
        result = 31 * result + (environmentName.hashCode())
        result = 31 * result + (lastAttemptedDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (lastDeploymentAttemptedAt.hashCode())
        result = 31 * result + (lastDeploymentSucceededAt.hashCode())
        result = 31 * result + (lastSucceededDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (serviceName.hashCode())
        result = 31 * result + (templateMajorVersion.hashCode())
        result = 31 * result + (templateMinorVersion.hashCode())
        result = 31 * result + (templateName.hashCode())
        return result
    }

    /**
     * The classes must match exactly, then each property is compared with ==, returning false at
     * the first difference.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ServiceInstanceSummary

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (deploymentStatus != other.deploymentStatus) return false
        if (deploymentStatusMessage != other.deploymentStatusMessage) return false
        if (environmentName != other.environmentName) return false
        if (lastAttemptedDeploymentId != other.lastAttemptedDeploymentId) return false
        if (lastDeploymentAttemptedAt != other.lastDeploymentAttemptedAt) return false
        if (lastDeploymentSucceededAt != other.lastDeploymentSucceededAt) return false
        if (lastSucceededDeploymentId != other.lastSucceededDeploymentId) return false
        if (name != other.name) return false
        if (serviceName != other.serviceName) return false
        if (templateMajorVersion != other.templateMajorVersion) return false
        if (templateMinorVersion != other.templateMinorVersion) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * Builds a new instance from a Builder loaded with this one's values plus the block's changes;
     * the receiver is unchanged. With the default empty block, the result equals the receiver. The
     * only way to fail is for the block to set a required field to null.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ServiceInstanceSummary = Builder(this).apply(block).build()

    /**
     * Every builder field is nullable and starts null, even when the built class requires it.
     * Requiredness is checked only when build() runs the outer constructor.
     */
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
        public var lastSucceededDeploymentId: kotlin.String? = null
        public var name: kotlin.String? = null
        public var serviceName: kotlin.String? = null
        public var templateMajorVersion: kotlin.String? = null
        public var templateMinorVersion: kotlin.String? = null
        public var templateName: kotlin.String? = null

        // PublishedApi lets the public inline copy() reach this internal constructor from callers
        // outside the module.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ServiceInstanceSummary) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.deploymentStatus = x.deploymentStatus
            this.deploymentStatusMessage = x.deploymentStatusMessage
            this.environmentName = x.environmentName
            this.lastAttemptedDeploymentId = x.lastAttemptedDeploymentId
            this.lastDeploymentAttemptedAt = x.lastDeploymentAttemptedAt
            this.lastDeploymentSucceededAt = x.lastDeploymentSucceededAt
            this.lastSucceededDeploymentId = x.lastSucceededDeploymentId
            this.name = x.name
            this.serviceName = x.serviceName
            this.templateMajorVersion = x.templateMajorVersion
            this.templateMinorVersion = x.templateMinorVersion
            this.templateName = x.templateName
        }

        @PublishedApi
        internal fun build(): ServiceInstanceSummary = ServiceInstanceSummary(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Only required fields are touched; optional ones such as deploymentStatusMessage stay
            // null. Strings get an empty string, timestamps get Instant.fromEpochSeconds(0), and
            // the status gets an SdkUnknown carrying "no value provided". Fields already set keep
            // their values, and returning this lets a caller chain build().
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (deploymentStatus == null) deploymentStatus = DeploymentStatus.SdkUnknown("no value provided")
            if (environmentName == null) environmentName = ""
            if (lastDeploymentAttemptedAt == null) lastDeploymentAttemptedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (lastDeploymentSucceededAt == null) lastDeploymentSucceededAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            if (serviceName == null) serviceName = ""
            if (templateMajorVersion == null) templateMajorVersion = ""
            if (templateMinorVersion == null) templateMinorVersion = ""
            if (templateName == null) templateName = ""
            return this
        }
    }
}
