/*
 * Holds one resource record made of three optional fields, and can only be created through its
 * Builder. No field is required, so `build()` never throws. Equality, hashing and `toString` cover
 * all three fields in the order they are declared.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Detail data for a provisioned resource.
 */
public class ProvisionedResource private constructor(builder: Builder) {
    public val identifier: kotlin.String? = builder.identifier
    public val name: kotlin.String? = builder.name
    /**
     * Stored as given and may be null; equality and hashing use its own `equals` and `hashCode`.
     */
    public val provisioningEngine: ProvisionedResourceEngine? = builder.provisioningEngine

    public companion object {
        /**
         * For example, `ProvisionedResource { name = "n" }` builds with the other two fields null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ProvisionedResource = Builder().apply(block).build()
    }

    /**
     * Null fields print as `null`, so all three fields appear even when unset.
     */
    override fun toString(): kotlin.String = buildString {
        append("ProvisionedResource(")
        append("identifier=$identifier,")
        append("name=$name,")
        append("provisioningEngine=$provisioningEngine")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = identifier?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        // With all fields null the result is 0. If `identifier` hashes to i, `name` to n and the
        // engine is null, the result is 31 * (31 * i + n), wrapping silently on Int overflow.
        result = 31 * result + (provisioningEngine?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ProvisionedResource

        if (identifier != other.identifier) return false
        if (name != other.name) return false
        // All three fields must match, and null equals only null.
        if (provisioningEngine != other.provisioningEngine) return false

        return true
    }

    /**
     * Fields that the block does not set keep this instance's values.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ProvisionedResource = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var identifier: kotlin.String? = null
        public var name: kotlin.String? = null
        public var provisioningEngine: ProvisionedResourceEngine? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ProvisionedResource) : this() {
            this.identifier = x.identifier
            this.name = x.name
            // The engine value is carried over by reference.
            this.provisioningEngine = x.provisioningEngine
        }

        @PublishedApi
        internal fun build(): ProvisionedResource = ProvisionedResource(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            // The builder is returned unchanged, for chaining.
            return this
        }
    }
}
