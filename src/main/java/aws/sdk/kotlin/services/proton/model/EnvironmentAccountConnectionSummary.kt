/*
 * Represents one environment account connection in summary form: an immutable value with ten
 * properties, of which only componentRoleArn is optional. invoke and copy configure a Builder in a
 * block and then call build(), and the private constructor rejects any missing required value.
 * equals, hashCode and toString visit the properties in one shared order. Any new property has to
 * be added there as well as to the Builder, its copying constructor and correctErrors when it is
 * required.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Summary data of an environment account connection.
 */
public class EnvironmentAccountConnectionSummary private constructor(builder: Builder) {
    /**
     * Checked in declaration order, so the first missing property in this list is the one named in
     * the IllegalArgumentException.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The only optional property here: it is copied without a check and may be null.
     */
    public val componentRoleArn: kotlin.String? = builder.componentRoleArn
    public val environmentAccountId: kotlin.String = requireNotNull(builder.environmentAccountId) { "A non-null value must be provided for environmentAccountId" }
    public val environmentName: kotlin.String = requireNotNull(builder.environmentName) { "A non-null value must be provided for environmentName" }
    public val id: kotlin.String = requireNotNull(builder.id) { "A non-null value must be provided for id" }
    public val lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastModifiedAt) { "A non-null value must be provided for lastModifiedAt" }
    public val managementAccountId: kotlin.String = requireNotNull(builder.managementAccountId) { "A non-null value must be provided for managementAccountId" }
    public val requestedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.requestedAt) { "A non-null value must be provided for requestedAt" }
    public val roleArn: kotlin.String = requireNotNull(builder.roleArn) { "A non-null value must be provided for roleArn" }
    public val status: EnvironmentAccountConnectionStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    public companion object {
        /**
         * Allows EnvironmentAccountConnectionSummary { ... } at call sites. The Builder
         * constructors are internal, so callers outside the module go through this or copy.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EnvironmentAccountConnectionSummary = Builder().apply(block).build()
    }

    /**
     * Every property is printed as is, without redaction. A null componentRoleArn shows as null.
     */
    override fun toString(): kotlin.String = buildString {
        append("EnvironmentAccountConnectionSummary(")
        append("arn=$arn,")
        append("componentRoleArn=$componentRoleArn,")
        append("environmentAccountId=$environmentAccountId,")
        append("environmentName=$environmentName,")
        append("id=$id,")
        append("lastModifiedAt=$lastModifiedAt,")
        append("managementAccountId=$managementAccountId,")
        append("requestedAt=$requestedAt,")
        append("roleArn=$roleArn,")
        append("status=$status")
        append(")")
    }

    /**
     * Uses 31 as the multiplier and 0 for a null componentRoleArn. After an arn hash of 2 and a
     * null componentRoleArn, the running value is 31 * 2 + 0 = 62 before environmentAccountId is
     * added; overflow wraps silently.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (componentRoleArn?.hashCode() ?: 0)
        result = 31 * result + (environmentAccountId.hashCode())
        result = 31 * result + (environmentName.hashCode())
        result = 31 * result + (id.hashCode())
        result = 31 * result + (lastModifiedAt.hashCode())
        result = 31 * result + (managementAccountId.hashCode())
        result = 31 * result + (requestedAt.hashCode())
        result = 31 * result + (roleArn.hashCode())
        result = 31 * result + (status.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Exact class match is required, and since the class cannot be subclassed, this only
        // screens out null and foreign types.
        if (other == null || this::class != other::class) return false

        other as EnvironmentAccountConnectionSummary

        // Returns false at the first mismatch in declaration order. Otherwise all ten properties
        // matched, including two nulls in componentRoleArn.
        if (arn != other.arn) return false
        if (componentRoleArn != other.componentRoleArn) return false
        if (environmentAccountId != other.environmentAccountId) return false
        if (environmentName != other.environmentName) return false
        if (id != other.id) return false
        if (lastModifiedAt != other.lastModifiedAt) return false
        if (managementAccountId != other.managementAccountId) return false
        if (requestedAt != other.requestedAt) return false
        if (roleArn != other.roleArn) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Builds from a copy of the current values with the block's changes applied, so this instance
     * stays unchanged. An empty block gives an instance equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EnvironmentAccountConnectionSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var componentRoleArn: kotlin.String? = null
        public var environmentAccountId: kotlin.String? = null
        public var environmentName: kotlin.String? = null
        public var id: kotlin.String? = null
        public var lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var managementAccountId: kotlin.String? = null
        public var requestedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var roleArn: kotlin.String? = null
        public var status: EnvironmentAccountConnectionStatus? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EnvironmentAccountConnectionSummary) : this() {
            this.arn = x.arn
            this.componentRoleArn = x.componentRoleArn
            this.environmentAccountId = x.environmentAccountId
            this.environmentName = x.environmentName
            this.id = x.id
            this.lastModifiedAt = x.lastModifiedAt
            this.managementAccountId = x.managementAccountId
            this.requestedAt = x.requestedAt
            this.roleArn = x.roleArn
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): EnvironmentAccountConnectionSummary = EnvironmentAccountConnectionSummary(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Fills only null required fields: strings get the empty string, instants epoch second
            // 0 and status the SdkUnknown text no value provided. Set values and componentRoleArn
            // stay as they are. It returns this, so the call chains into build().
            if (arn == null) arn = ""
            if (environmentAccountId == null) environmentAccountId = ""
            if (environmentName == null) environmentName = ""
            if (id == null) id = ""
            if (lastModifiedAt == null) lastModifiedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (managementAccountId == null) managementAccountId = ""
            if (requestedAt == null) requestedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (roleArn == null) roleArn = ""
            if (status == null) status = EnvironmentAccountConnectionStatus.SdkUnknown("no value provided")
            return this
        }
    }
}
