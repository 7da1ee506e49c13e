package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Summary data of an Proton service template resource.
 */
class ServiceTemplateSummary private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the service template summary.
     */
    val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * Time when the template summary was created.
     */
    val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    /**
     * The description of the service template summary.
     */
    val description: kotlin.String? = builder.description

    /**
     * The service template summary name as displayed in the developer interface.
     */
    val displayName: kotlin.String? = builder.displayName

    /**
     * Time when the service template summary was last modified.
     */
    val lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastModifiedAt) { "A non-null value must be provided for lastModifiedAt" }

    /**
     * Name of the service template summary.
     */
    val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * The service pipeline provisioning status.
     */
    val pipelineProvisioning: aws.sdk.kotlin.services.proton.model.Provisioning? = builder.pipelineProvisioning

    /**
     * The ID of the recommended version of the service template summary.
     */
    val recommendedVersion: kotlin.String? = builder.recommendedVersion

    companion object {
        /**
         * block must set arn, createdAt, lastModifiedAt and name, since build() rejects a null in
         * any of them.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.proton.model.ServiceTemplateSummary = Builder().apply(block).build()
    }

    /**
     * Copies the current values into a new builder first; block may override any of them. The
     * required-field checks run again on build().
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.proton.model.ServiceTemplateSummary = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The Amazon Resource Name (ARN) of the service template summary.
         */
        var arn: kotlin.String? = null

        /**
         * Time when the template summary was created.
         */
        var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The description of the service template summary.
         */
        var description: kotlin.String? = null

        /**
         * The service template summary name as displayed in the developer interface.
         */
        var displayName: kotlin.String? = null

        /**
         * Time when the service template summary was last modified.
         */
        var lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * Name of the service template summary.
         */
        var name: kotlin.String? = null

        /**
         * The service pipeline provisioning status.
         */
        var pipelineProvisioning: aws.sdk.kotlin.services.proton.model.Provisioning? = null

        /**
         * The ID of the recommended version of the service template summary.
         */
        var recommendedVersion: kotlin.String? = null

        @PublishedApi
        internal constructor()
        // Needed by the inline copy(), which can call internal members only when they carry
        // @PublishedApi. Adding a property means adding its line here too.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.proton.model.ServiceTemplateSummary) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.description = x.description
            this.displayName = x.displayName
            this.lastModifiedAt = x.lastModifiedAt
            this.name = x.name
            this.pipelineProvisioning = x.pipelineProvisioning
            this.recommendedVersion = x.recommendedVersion
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.proton.model.ServiceTemplateSummary = aws.sdk.kotlin.services.proton.model.ServiceTemplateSummary(this)

        // Same placeholders as the detailed template: an empty string for arn and name, epoch
        // second 0 for both timestamps. Optional fields are untouched, and fields already set are
        // never overwritten.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (lastModifiedAt == null) lastModifiedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            return this
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("ServiceTemplateSummary(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        // These two fields are redacted no matter their value.
        append("description=*** Sensitive Data Redacted ***,")
        append("displayName=*** Sensitive Data Redacted ***,")
        append("lastModifiedAt=$lastModifiedAt,")
        append("name=$name,")
        append("pipelineProvisioning=$pipelineProvisioning,")
        append("recommendedVersion=$recommendedVersion")
        append(")")
    }

    /**
     * Must stay in step with equals over the same eight fields. Null optional fields count as 0;
     * arithmetic wraps on overflow.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedAt.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (pipelineProvisioning?.hashCode() ?: 0)
        result = 31 * result + (recommendedVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // An instance of a different class, or null, is never equal.
        if (other == null || this::class != other::class) return false

        other as ServiceTemplateSummary

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (description != other.description) return false
        if (displayName != other.displayName) return false
        if (lastModifiedAt != other.lastModifiedAt) return false
        if (name != other.name) return false
        if (pipelineProvisioning != other.pipelineProvisioning) return false
        if (recommendedVersion != other.recommendedVersion) return false

        return true
    }
}
