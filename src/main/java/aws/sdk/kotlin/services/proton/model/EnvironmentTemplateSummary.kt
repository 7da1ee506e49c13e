package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.PublishedApi

/**
 * A summary of detailed data about an environment template.
 */
public class EnvironmentTemplateSummary private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the environment template.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The time when the environment template was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    /**
     * The description of the environment template.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The name to display for the environment template.
     */
    public val displayName: kotlin.String? = builder.displayName

    /**
     * The time when the environment template was last modified.
     */
    public val lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastModifiedAt) { "A non-null value must be provided for lastModifiedAt" }

    /**
     * The name of the environment template.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * The provisioning mode of the environment template.
     */
    public val provisioning: aws.sdk.kotlin.services.proton.model.Provisioning? = builder.provisioning

    /**
     * A recommended version of the environment template to use when you create an environment.
     */
    public val recommendedVersion: kotlin.String? = builder.recommendedVersion

    /**
     * Runs block on a fresh builder whose fields are all null. Build fails unless the block sets
     * the four required fields.
     */
    public companion object {
        public inline operator fun invoke(block: EnvironmentTemplateSummary.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.proton.model.EnvironmentTemplateSummary = EnvironmentTemplateSummary.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("EnvironmentTemplateSummary(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        // description and displayName are always printed as a redaction marker, never as their
        // values. The other six fields are printed as they are.
        append("description=*** Sensitive Data Redacted ***,")
        append("displayName=*** Sensitive Data Redacted ***,")
        append("lastModifiedAt=$lastModifiedAt,")
        append("name=$name,")
        append("provisioning=$provisioning,")
        append("recommendedVersion=$recommendedVersion")
        append(")")
    }

    /**
     * Hashes the same eight fields that equals compares, so equal summaries hash alike. A null
     * optional field contributes 0. A new field must be added here and in equals.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedAt.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (provisioning?.hashCode() ?: 0)
        result = 31 * result + (recommendedVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares exact runtime classes rather than using an is-check, so an instance of another
        // class is never equal to this one.
        if (other == null || this::class != other::class) return false

        other as EnvironmentTemplateSummary

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (description != other.description) return false
        if (displayName != other.displayName) return false
        if (lastModifiedAt != other.lastModifiedAt) return false
        if (name != other.name) return false
        if (provisioning != other.provisioning) return false
        if (recommendedVersion != other.recommendedVersion) return false

        return true
    }

    /**
     * With the default empty block, this returns a new instance equal to this one.
     */
    public inline fun copy(block: EnvironmentTemplateSummary.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.proton.model.EnvironmentTemplateSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the environment template.
         */
        public var arn: kotlin.String? = null

        /**
         * The time when the environment template was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The description of the environment template.
         */
        public var description: kotlin.String? = null

        /**
         * The name to display for the environment template.
         */
        public var displayName: kotlin.String? = null

        /**
         * The time when the environment template was last modified.
         */
        public var lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The name of the environment template.
         */
        public var name: kotlin.String? = null

        /**
         * The provisioning mode of the environment template.
         */
        public var provisioning: aws.sdk.kotlin.services.proton.model.Provisioning? = null

        /**
         * A recommended version of the environment template to use when you create an environment.
         */
        public var recommendedVersion: kotlin.String? = null

        // Internal constructors and build() are marked @PublishedApi because the public inline
        // invoke and copy call them.
        @PublishedApi
        internal constructor()

        // Copies every field, so copy() starts from this summary's current values. A new field
        // must be copied here too.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.proton.model.EnvironmentTemplateSummary) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.description = x.description
            this.displayName = x.displayName
            this.lastModifiedAt = x.lastModifiedAt
            this.name = x.name
            this.provisioning = x.provisioning
            this.recommendedVersion = x.recommendedVersion
        }

        // Throws IllegalArgumentException if arn, createdAt, lastModifiedAt or name is still null.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.proton.model.EnvironmentTemplateSummary = EnvironmentTemplateSummary(this)

        // Fills only the four fields that build() requires with placeholder values: an empty
        // string, or the instant at epoch second 0. A builder missing them then builds instead of
        // failing requireNotNull. The optional fields stay null.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = Instant.fromEpochSeconds(0)
            if (lastModifiedAt == null) lastModifiedAt = Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            return this
        }
    }
}
