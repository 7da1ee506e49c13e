/*
 * Holds an environment template's data as an immutable value that is filled in through a mutable
 * Builder. Callers create one with the companion invoke or derive one with copy. Both fill a
 * Builder and call build, which passes it to the private constructor. The constructor reads each
 * builder field once, and requireNotNull rejects a missing arn, createdAt, lastModifiedAt or name
 * with an IllegalArgumentException. equals, hashCode and toString all read the same nine
 * properties.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The environment template data.
 */
public class EnvironmentTemplate private constructor(builder: Builder) {
    /**
     * The required values are checked in declaration order, so when several are missing the
     * exception message names arn first.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val description: kotlin.String? = builder.description
    public val displayName: kotlin.String? = builder.displayName
    public val encryptionKey: kotlin.String? = builder.encryptionKey
    public val lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.lastModifiedAt) { "A non-null value must be provided for lastModifiedAt" }
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val provisioning: Provisioning? = builder.provisioning
    public val recommendedVersion: kotlin.String? = builder.recommendedVersion

    public companion object {
        /**
         * Runs the block on a fresh Builder whose fields all start as null, so the block must set
         * all four required fields or build throws.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): EnvironmentTemplate = Builder().apply(block).build()
    }

    /**
     * description and displayName are replaced by a fixed redaction marker, so their values never
     * appear in this text; the other seven properties are printed as they are.
     */
    override fun toString(): kotlin.String = buildString {
        append("EnvironmentTemplate(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("description=*** Sensitive Data Redacted ***,")
        append("displayName=*** Sensitive Data Redacted ***,")
        append("encryptionKey=$encryptionKey,")
        append("lastModifiedAt=$lastModifiedAt,")
        append("name=$name,")
        append("provisioning=$provisioning,")
        append("recommendedVersion=$recommendedVersion")
        append(")")
    }

    /**
     * Folds each property in declaration order as result = 31 * result + h, using 0 for a null
     * optional, so two instances that are equal by equals get the same hash.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (encryptionKey?.hashCode() ?: 0)
        result = 31 * result + (lastModifiedAt.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (provisioning?.hashCode() ?: 0)
        result = 31 * result + (recommendedVersion?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects any other type before the cast below. The fields are
        // then compared with ==, which treats two nulls as equal.
        if (other == null || this::class != other::class) return false

        other as EnvironmentTemplate

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (description != other.description) return false
        if (displayName != other.displayName) return false
        if (encryptionKey != other.encryptionKey) return false
        if (lastModifiedAt != other.lastModifiedAt) return false
        if (name != other.name) return false
        if (provisioning != other.provisioning) return false
        if (recommendedVersion != other.recommendedVersion) return false

        return true
    }

    /**
     * Seeds a Builder with this instance's values, applies the block and builds a new instance,
     * leaving this one unchanged. If the block sets a required field to null, build throws.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): EnvironmentTemplate = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: kotlin.String? = null
        public var displayName: kotlin.String? = null
        public var encryptionKey: kotlin.String? = null
        public var lastModifiedAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var name: kotlin.String? = null
        public var provisioning: Provisioning? = null
        public var recommendedVersion: kotlin.String? = null

        // The Builder constructors are @PublishedApi internal, so the public inline copy can call
        // them from code inlined outside this module.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: EnvironmentTemplate) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.description = x.description
            this.displayName = x.displayName
            this.encryptionKey = x.encryptionKey
            this.lastModifiedAt = x.lastModifiedAt
            this.name = x.name
            this.provisioning = x.provisioning
            this.recommendedVersion = x.recommendedVersion
        }

        @PublishedApi
        internal fun build(): EnvironmentTemplate = EnvironmentTemplate(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Each check fills only a null, so values that are already set are kept. createdAt and
            // lastModifiedAt fall back to the Instant at epoch second 0.
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (lastModifiedAt == null) lastModifiedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            return this
        }
    }
}
