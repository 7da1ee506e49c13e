/*
 * Holds one version of an environment template as an immutable value, created through the
 * companion invoke or through copy. Both fill a Builder and pass it to the private constructor.
 * Seven properties are required: arn, createdAt, lastModifiedAt, majorVersion, minorVersion,
 * status and templateName. The constructor throws IllegalArgumentException naming the first one
 * missing in declaration order. The other four stay null when unset. equals, hashCode and toString
 * all cover the same eleven properties, and correctErrors can fill the required ones with
 * placeholders before build.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The environment template version data.
 */
public class EnvironmentTemplateVersion private constructor(builder: Builder) {
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val description: kotlin.String? = builder.description
    public val lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastModifiedAt) { "A non-null value must be provided for lastModifiedAt" }
    public val majorVersion: kotlin.String = requireNotNull(builder.majorVersion) { "A non-null value must be provided for majorVersion" }
    public val minorVersion: kotlin.String = requireNotNull(builder.minorVersion) { "A non-null value must be provided for minorVersion" }
    public val recommendedMinorVersion: kotlin.String? = builder.recommendedMinorVersion
    public val schema: kotlin.String? = builder.schema
    /**
     * status is a TemplateVersionStatus, so equality and hashing for this field rely on that
     * type's own equals and hashCode.
     */
    public val status: TemplateVersionStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val statusMessage: kotlin.String? = builder.statusMessage
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EnvironmentTemplateVersion = Builder().apply(block).build()
    }

    /**
     * description, schema and statusMessage are printed as a fixed redaction marker, so toString
     * never exposes their values. Versions and status are printed in full.
     */
    override fun toString(): kotlin.String = buildString {
        append("EnvironmentTemplateVersion(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("description=*** Sensitive Data Redacted ***,")
        append("lastModifiedAt=$lastModifiedAt,")
        append("majorVersion=$majorVersion,")
        append("minorVersion=$minorVersion,")
        append("recommendedMinorVersion=$recommendedMinorVersion,")
        append("schema=*** Sensitive Data Redacted ***,")
        append("status=$status,")
        append("statusMessage=*** Sensitive Data Redacted ***,")
        append("templateName=$templateName")
        append(")")
    }

    /**
     * Uses the same fold, result = 31 * result + h, over all eleven properties in declaration
     * order. A null optional such as schema adds 0 before the next multiplication.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedAt.hashCode())
        result = 31 * result + (majorVersion.hashCode())
        result = 31 * result + (minorVersion.hashCode())
        result = 31 * result + (recommendedMinorVersion?.hashCode() ?: 0)
        result = 31 * result + (schema?.hashCode() ?: 0)
        result = 31 * result + (status.hashCode())
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        result = 31 * result + (templateName.hashCode())
        return result
    }

    /**
     * Returns false at the first property that differs. An instance compared with itself returns
     * true at once without reading any field.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as EnvironmentTemplateVersion

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (description != other.description) return false
        if (lastModifiedAt != other.lastModifiedAt) return false
        if (majorVersion != other.majorVersion) return false
        if (minorVersion != other.minorVersion) return false
        if (recommendedMinorVersion != other.recommendedMinorVersion) return false
        if (schema != other.schema) return false
        if (status != other.status) return false
        if (statusMessage != other.statusMessage) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * The new instance is built from a fresh Builder, so changes made in the block do not touch
     * this object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EnvironmentTemplateVersion = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: kotlin.String? = null
        public var lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var majorVersion: kotlin.String? = null
        public var minorVersion: kotlin.String? = null
        public var recommendedMinorVersion: kotlin.String? = null
        public var schema: kotlin.String? = null
        public var status: TemplateVersionStatus? = null
        public var statusMessage: kotlin.String? = null
        public var templateName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EnvironmentTemplateVersion) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.description = x.description
            this.lastModifiedAt = x.lastModifiedAt
            this.majorVersion = x.majorVersion
            this.minorVersion = x.minorVersion
            this.recommendedMinorVersion = x.recommendedMinorVersion
            this.schema = x.schema
            this.status = x.status
            this.statusMessage = x.statusMessage
            this.templateName = x.templateName
        }

        @PublishedApi
        internal fun build(): EnvironmentTemplateVersion = EnvironmentTemplateVersion(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Only null fields are replaced, so values that are already set survive. Both
            // timestamps fall back to the Instant at epoch second 0.
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (lastModifiedAt == null) lastModifiedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (majorVersion == null) majorVersion = ""
            if (minorVersion == null) minorVersion = ""
            // status gets an SdkUnknown variant that wraps a fixed text, rather than an empty
            // string, because it is a TemplateVersionStatus and not a String.
            if (status == null) status = TemplateVersionStatus.SdkUnknown("no value provided")
            if (templateName == null) templateName = ""
            return this
        }
    }
}
