/*
 * Holds one deployment record of eighteen fields, nine required and nine nullable, in an immutable
 * object filled through the nested Builder. The private constructor reads the Builder in
 * declaration order and throws IllegalArgumentException at the first required field that is still
 * null, so build(), the invoke factory and copy() all fail in the same way. toString prints every
 * field except deploymentStatusMessage, which it masks. equals and hashCode cover all eighteen
 * fields, the masked one included. correctErrors() fills only the nine required fields and leaves
 * the optional ones null.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Detailed data of a deployment: its target resource, its status, and the state of the target before and after it.
 */
public class Deployment private constructor(builder: Builder) {
    /**
     * arn is the first required field checked, so a completely empty Builder fails with the
     * message for arn.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The optional fields, such as completedAt, are taken as they are, with no check, so null
     * passes through to the object.
     */
    public val completedAt: aws.smithy.kotlin.runtime.time.Instant? = builder.completedAt
    public val componentName: kotlin.String? = builder.componentName
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val deploymentStatus: DeploymentStatus = requireNotNull(builder.deploymentStatus) { "A non-null value must be provided for deploymentStatus" }
    public val deploymentStatusMessage: kotlin.String? = builder.deploymentStatusMessage
    public val environmentName: kotlin.String = requireNotNull(builder.environmentName) { "A non-null value must be provided for environmentName" }
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    /**
     * initialState and targetState are separate nullable DeploymentState values. Either may be set
     * without the other, and each holds whichever member matches the deployed resource.
     */
    public val initialState: DeploymentState? = builder.initialState
    public val lastAttemptedDeploymentId: kotlin.String? = builder.lastAttemptedDeploymentId
    public val lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastModifiedAt) { "A non-null value must be provided for lastModifiedAt" }
    public val lastSucceededDeploymentId: kotlin.String? = builder.lastSucceededDeploymentId
    public val serviceInstanceName: kotlin.String? = builder.serviceInstanceName
    public val serviceName: kotlin.String? = builder.serviceName
    public val targetArn: kotlin.String = requireNotNull(builder.targetArn) { "A non-null value must be provided for targetArn" }
    public val targetResourceCreatedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.targetResourceCreatedAt) { "A non-null value must be provided for targetResourceCreatedAt" }
    /**
     * Only null is rejected. An SdkUnknown target type passes construction like any named type.
     */
    public val targetResourceType: DeploymentTargetResourceType = requireNotNull(builder.targetResourceType) { "A non-null value must be provided for targetResourceType" }
    public val targetState: DeploymentState? = builder.targetState

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Deployment = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Deployment(")
        append("arn=$arn,")
        append("completedAt=$completedAt,")
        append("componentName=$componentName,")
        append("createdAt=$createdAt,")
        append("deploymentStatus=$deploymentStatus,")
        // Masking affects only this text. The real message stays in the field, where equals
        // compares it and hashCode uses it.
        append("deploymentStatusMessage=*** Sensitive Data Redacted ***,")
        append("environmentName=$environmentName,")
        append("id=$id,")
        append("initialState=$initialState,")
        append("lastAttemptedDeploymentId=$lastAttemptedDeploymentId,")
        append("lastModifiedAt=$lastModifiedAt,")
        append("lastSucceededDeploymentId=$lastSucceededDeploymentId,")
        append("serviceInstanceName=$serviceInstanceName,")
        append("serviceName=$serviceName,")
        append("targetArn=$targetArn,")
        append("targetResourceCreatedAt=$targetResourceCreatedAt,")
        append("targetResourceType=$targetResourceType,")
        append("targetState=$targetState")
        append(")")
    }

    /**
     * The hash starts from arn, then 17 times multiplies by 31 and adds the next field's hash,
     * with a null optional field adding 0. The arn hash ends up multiplied by 31 to the 17th
     * power, with Int wrap-around.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (completedAt?.hashCode() ?: 0)
        result = 31 * result + (componentName?.hashCode() ?: 0)
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (deploymentStatus.hashCode())
        result = 31 * result + (deploymentStatusMessage?.hashCode() ?: 0)
        result = 31 * result + (environmentName.hashCode())
        result = 31 * result + (id.hashCode())
        result = 31 * result + (initialState?.hashCode() ?: 0)
        result = 31 * result + (lastAttemptedDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedAt.hashCode())
        result = 31 * result + (lastSucceededDeploymentId?.hashCode() ?: 0)
        result = 31 * result + (serviceInstanceName?.hashCode() ?: 0)
        result = 31 * result + (serviceName?.hashCode() ?: 0)
        result = 31 * result + (targetArn.hashCode())
        result = 31 * result + (targetResourceCreatedAt.hashCode())
        result = 31 * result + (targetResourceType.hashCode())
        result = 31 * result + (targetState?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // This class check, not an instanceof test, decides the type match before the cast below.
        if (other == null || this::class != other::class) return false

        other as Deployment

        // Fields are compared in declaration order, and the method returns false at the first
        // difference. Instants and statuses compare with their own equals.
        if (arn != other.arn) return false
        if (completedAt != other.completedAt) return false
        if (componentName != other.componentName) return false
        if (createdAt != other.createdAt) return false
        if (deploymentStatus != other.deploymentStatus) return false
        if (deploymentStatusMessage != other.deploymentStatusMessage) return false
        if (environmentName != other.environmentName) return false
        if (id != other.id) return false
        if (initialState != other.initialState) return false
        if (lastAttemptedDeploymentId != other.lastAttemptedDeploymentId) return false
        if (lastModifiedAt != other.lastModifiedAt) return false
        if (lastSucceededDeploymentId != other.lastSucceededDeploymentId) return false
        if (serviceInstanceName != other.serviceInstanceName) return false
        if (serviceName != other.serviceName) return false
        if (targetArn != other.targetArn) return false
        if (targetResourceCreatedAt != other.targetResourceCreatedAt) return false
        if (targetResourceType != other.targetResourceType) return false
        if (targetState != other.targetState) return false

        return true
    }

    /**
     * Because build() re-runs every required check, clearing a required field inside the block
     * makes copy() throw, while the original object stays unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Deployment = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var completedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var componentName: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var deploymentStatus: DeploymentStatus? = null
        public var deploymentStatusMessage: kotlin.String? = null
        public var environmentName: kotlin.String? = null
        public var id: kotlin.String? = null
        public var initialState: DeploymentState? = null
        public var lastAttemptedDeploymentId: kotlin.String? = null
        public var lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var lastSucceededDeploymentId: kotlin.String? = null
        public var serviceInstanceName: kotlin.String? = null
        public var serviceName: kotlin.String? = null
        public var targetArn: kotlin.String? = null
        public var targetResourceCreatedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var targetResourceType: DeploymentTargetResourceType? = null
        public var targetState: DeploymentState? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Deployment) : this() {
            // Every field, required or optional, is carried over, so copy() with an empty block
            // returns an object equal to x.
            this.arn = x.arn
            this.completedAt = x.completedAt
            this.componentName = x.componentName
            this.createdAt = x.createdAt
            this.deploymentStatus = x.deploymentStatus
            this.deploymentStatusMessage = x.deploymentStatusMessage
            this.environmentName = x.environmentName
            this.id = x.id
            this.initialState = x.initialState
            this.lastAttemptedDeploymentId = x.lastAttemptedDeploymentId
            this.lastModifiedAt = x.lastModifiedAt
            this.lastSucceededDeploymentId = x.lastSucceededDeploymentId
            this.serviceInstanceName = x.serviceInstanceName
            this.serviceName = x.serviceName
            this.targetArn = x.targetArn
            this.targetResourceCreatedAt = x.targetResourceCreatedAt
            this.targetResourceType = x.targetResourceType
            this.targetState = x.targetState
        }

        @PublishedApi
        internal fun build(): Deployment = Deployment(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            // A missing timestamp becomes the Unix epoch instant. The same placeholder is used for
            // lastModifiedAt and targetResourceCreatedAt.
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            // The placeholder is the SdkUnknown variant carrying a fixed text, not one of the
            // named statuses, so a corrected builder reports no known status.
            if (deploymentStatus == null) deploymentStatus = DeploymentStatus.SdkUnknown("no value provided")
            if (environmentName == null) environmentName = ""
            if (id == null) id = ""
            if (lastModifiedAt == null) lastModifiedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (targetArn == null) targetArn = ""
            if (targetResourceCreatedAt == null) targetResourceCreatedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            // This is the last of the nine required fields. After this line, build() on this
            // Builder passes every requireNotNull check.
            if (targetResourceType == null) targetResourceType = DeploymentTargetResourceType.SdkUnknown("no value provided")
            return this
        }
    }
}
