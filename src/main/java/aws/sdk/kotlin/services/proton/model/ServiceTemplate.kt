package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Detailed data of an Proton service template resource.
 */
class ServiceTemplate private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the service template.
     */
    val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * Time when the service template was created.
     */
    val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    /**
     * The description of the service template.
     */
    val description: kotlin.String? = builder.description

    /**
     * The service template name as displayed in the developer interface.
     */
    val displayName: kotlin.String? = builder.displayName

    /**
     * The customer provided service template encryption key that Proton uses to encrypt data.
     */
    val encryptionKey: kotlin.String? = builder.encryptionKey

    /**
     * Time when the service template was last modified.
     */
    val lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastModifiedAt) { "A non-null value must be provided for lastModifiedAt" }

    /**
     * Name of the service template.
     */
    val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * The service pipeline 'provisioning' status.
     */
    val pipelineProvisioning: aws.sdk.kotlin.services.proton.model.Provisioning? = builder.pipelineProvisioning

    /**
     * The ID of the recommended version of the service template.
     */
    val recommendedVersion: kotlin.String? = builder.recommendedVersion

    companion object {
        /**
         * arn, createdAt, lastModifiedAt and name must all be set in block, or build() throws
         * IllegalArgumentException.
         */
        operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.proton.model.ServiceTemplate = Builder().apply(block).build()
    }

    /**
     * Starts from a builder holding this instance's values, so block changes only what it sets.
     * build() checks required fields again, so setting one of them to null in block throws
     * IllegalArgumentException.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.proton.model.ServiceTemplate = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        /**
         * The Amazon Resource Name (ARN) of the service template.
         */
        var arn: kotlin.String? = null

        /**
         * Time when the service template was created.
         */
        var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The description of the service template.
         */
        var description: kotlin.String? = null

        /**
         * The service template name as displayed in the developer interface.
         */
        var displayName: kotlin.String? = null

        /**
         * The customer provided service template encryption key that Proton uses to encrypt data.
         */
        var encryptionKey: kotlin.String? = null

        /**
         * Time when the service template was last modified.
         */
        var lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * Name of the service template.
         */
        var name: kotlin.String? = null

        /**
         * The service pipeline 'provisioning' status.
         */
        var pipelineProvisioning: aws.sdk.kotlin.services.proton.model.Provisioning? = null

        /**
         * The ID of the recommended version of the service template.
         */
        var recommendedVersion: kotlin.String? = null

        @PublishedApi
        internal constructor()
        // @PublishedApi lets the public inline copy() reach this internal constructor. Every
        // property must be copied here; one left out would be silently dropped by copy().
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.proton.model.ServiceTemplate) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.description = x.description
            this.displayName = x.displayName
            this.encryptionKey = x.encryptionKey
            this.lastModifiedAt = x.lastModifiedAt
            this.name = x.name
            this.pipelineProvisioning = x.pipelineProvisioning
            this.recommendedVersion = x.recommendedVersion
        }

        // The private constructor enforces the non-null rules, so this is where a missing required
        // field fails.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.proton.model.ServiceTemplate = aws.sdk.kotlin.services.proton.model.ServiceTemplate(this)

        // Fills each required field left unset with a placeholder (an empty string, or the instant
        // at epoch second 0) so build() does not throw; optional fields stay null. Returns this
        // builder so calls can chain.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (lastModifiedAt == null) lastModifiedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            return this
        }
    }

    override fun toString(): kotlin.String = buildString {
        append("ServiceTemplate(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        // description and displayName are always masked, even when null; the other fields are
        // printed as they are.
        append("description=*** Sensitive Data Redacted ***,")
        append("displayName=*** Sensitive Data Redacted ***,")
        append("encryptionKey=$encryptionKey,")
        append("lastModifiedAt=$lastModifiedAt,")
        append("name=$name,")
        append("pipelineProvisioning=$pipelineProvisioning,")
        append("recommendedVersion=$recommendedVersion")
        append(")")
    }

    /**
     * Uses the same fields as equals so equal instances hash alike. A null optional field adds 0,
     * and Int overflow wraps without error.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (encryptionKey?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedAt.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (pipelineProvisioning?.hashCode() ?: 0)
        result = 31 * result + (recommendedVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an object of any other type is never equal.
        if (other == null || this::class != other::class) return false

        other as ServiceTemplate

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (description != other.description) return false
        if (displayName != other.displayName) return false
        if (encryptionKey != other.encryptionKey) return false
        if (lastModifiedAt != other.lastModifiedAt) return false
        if (name != other.name) return false
        if (pipelineProvisioning != other.pipelineProvisioning) return false
        if (recommendedVersion != other.recommendedVersion) return false

        return true
    }
}
