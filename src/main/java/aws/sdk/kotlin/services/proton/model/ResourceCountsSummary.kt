/*
 * Holds summary counts for one resource type: total, which is required, plus optional counts for
 * behindMajor, behindMinor, failed and upToDate. A Builder collects them, and the private
 * constructor rejects only a null total. Instances come from the companion invoke or from copy.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Summary counts of each Proton resource type.
 */
public class ResourceCountsSummary private constructor(builder: Builder) {
    /**
     * Nullable, so an absent count stays null rather than becoming 0.
     */
    public val behindMajor: kotlin.Int? = builder.behindMajor
    public val behindMinor: kotlin.Int? = builder.behindMinor
    public val failed: kotlin.Int? = builder.failed
    /**
     * Only null is rejected. The code does not check the range or compare total with the other
     * counts.
     */
    public val total: kotlin.Int = requireNotNull(builder.total) { "A non-null value must be provided for total" }
    public val upToDate: kotlin.Int? = builder.upToDate

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ResourceCountsSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ResourceCountsSummary(")
        append("behindMajor=$behindMajor,")
        append("behindMinor=$behindMinor,")
        append("failed=$failed,")
        append("total=$total,")
        append("upToDate=$upToDate")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Example with total = 5 and all other counts null: 0, 0, 0, then 31*0+5 = 5, then 31*5+0
        // = 155.
        var result = behindMajor?.hashCode() ?: 0
        result = 31 * result + (behindMinor?.hashCode() ?: 0)
        result = 31 * result + (failed?.hashCode() ?: 0)
        result = 31 * result + (total.hashCode())
        result = 31 * result + (upToDate?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResourceCountsSummary

        // Integer comparison treats null as its own value, so failed = null and failed = 0 are
        // unequal.
        if (behindMajor != other.behindMajor) return false
        if (behindMinor != other.behindMinor) return false
        if (failed != other.failed) return false
        if (total != other.total) return false
        if (upToDate != other.upToDate) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ResourceCountsSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var behindMajor: kotlin.Int? = null
        public var behindMinor: kotlin.Int? = null
        public var failed: kotlin.Int? = null
        public var total: kotlin.Int? = null
        public var upToDate: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ResourceCountsSummary) : this() {
            this.behindMajor = x.behindMajor
            this.behindMinor = x.behindMinor
            this.failed = x.failed
            this.total = x.total
            this.upToDate = x.upToDate
        }

        @PublishedApi
        internal fun build(): ResourceCountsSummary = ResourceCountsSummary(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // After correction a missing total reads 0, which cannot be told apart from a real
            // total of 0.
            if (total == null) total = 0
            return this
        }
    }
}
