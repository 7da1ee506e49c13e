/*
 * Holds an immutable snapshot of a Proton service with nine required fields and three optional
 * ones: description, pipeline and statusMessage. Values go through a Builder whose build() calls
 * the private constructor, and the required-field checks there throw IllegalArgumentException on
 * the first null in declaration order. toString masks description, spec and statusMessage, but
 * equals and hashCode still include them, so two services that print the same may compare unequal.
 * copy seeds a Builder from every field, so a block changes only what it sets.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Detailed data of a Proton service.
 */
public class Service private constructor(builder: Builder) {
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val description: kotlin.String? = builder.description
    public val lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastModifiedAt) { "A non-null value must be provided for lastModifiedAt" }
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    /**
     * pipeline is an optional nested value. A null pipeline hashes as 0 and equals only another
     * null pipeline.
     */
    public val pipeline: ServicePipeline? = builder.pipeline
    public val spec: kotlin.String = requireNotNull(builder.spec) { "A non-null value must be provided for spec" }
    /**
     * status is required, so a Service can only be built once the Builder's status is set, either
     * by the caller or by correctErrors with an SdkUnknown placeholder.
     */
    public val status: ServiceStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val statusMessage: kotlin.String? = builder.statusMessage
    public val templateMajorVersion: kotlin.String = requireNotNull(builder.templateMajorVersion) { "A non-null value must be provided for templateMajorVersion" }
    public val templateMinorVersion: kotlin.String = requireNotNull(builder.templateMinorVersion) { "A non-null value must be provided for templateMinorVersion" }
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): Service = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Service(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        // The redaction text is fixed, so the printed form never shows whether description is null
        // or set; the same holds for spec and statusMessage below.
        append("description=*** Sensitive Data Redacted ***,")
        append("lastModifiedAt=$lastModifiedAt,")
        append("name=$name,")
        append("pipeline=$pipeline,")
        append("spec=*** Sensitive Data Redacted ***,")
        append("status=$status,")
        append("statusMessage=*** Sensitive Data Redacted ***,")
        append("templateMajorVersion=$templateMajorVersion,")
        append("templateMinorVersion=$templateMinorVersion,")
        append("templateName=$templateName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        // Optional fields contribute 0 when null, so a service with no description hashes as if
        // that field's hash were 0.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedAt.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (pipeline?.hashCode() ?: 0)
        result = 31 * result + (spec.hashCode())
        result = 31 * result + (status.hashCode())
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        result = 31 * result + (templateMajorVersion.hashCode())
        result = 31 * result + (templateMinorVersion.hashCode())
        result = 31 * result + (templateName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact runtime class. After the cast, the twelve fields are compared in
        // declaration order, and the first mismatch returns false.
        if (other == null || this::class != other::class) return false

        other as Service

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (description != other.description) return false
        if (lastModifiedAt != other.lastModifiedAt) return false
        if (name != other.name) return false
        if (pipeline != other.pipeline) return false
        if (spec != other.spec) return false
        if (status != other.status) return false
        if (statusMessage != other.statusMessage) return false
        if (templateMajorVersion != other.templateMajorVersion) return false
        if (templateMinorVersion != other.templateMinorVersion) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * If the block sets any required field to null, build() throws, just as it does in a fresh
     * construction.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Service = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: kotlin.String? = null
        public var lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var name: kotlin.String? = null
        public var pipeline: ServicePipeline? = null
        public var spec: kotlin.String? = null
        public var status: ServiceStatus? = null
        public var statusMessage: kotlin.String? = null
        public var templateMajorVersion: kotlin.String? = null
        public var templateMinorVersion: kotlin.String? = null
        public var templateName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Service) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.description = x.description
            this.lastModifiedAt = x.lastModifiedAt
            this.name = x.name
            this.pipeline = x.pipeline
            this.spec = x.spec
            this.status = x.status
            this.statusMessage = x.statusMessage
            this.templateMajorVersion = x.templateMajorVersion
            this.templateMinorVersion = x.templateMinorVersion
            this.templateName = x.templateName
        }

        @PublishedApi
        internal fun build(): Service = Service(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            // Timestamps fall back to epoch second 0, status to an SdkUnknown wrapper, and the
            // remaining required strings to an empty string. The three optional fields are left
            // untouched and may stay null.
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (lastModifiedAt == null) lastModifiedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            if (spec == null) spec = ""
            if (status == null) status = ServiceStatus.SdkUnknown("no value provided")
            if (templateMajorVersion == null) templateMajorVersion = ""
            if (templateMinorVersion == null) templateMinorVersion = ""
            if (templateName == null) templateName = ""
            return this
        }
    }
}
