/*
 * Holds one required CountsSummary, set on a DSL Builder and frozen by build(). The private
 * constructor checks counts with requireNotNull, so building from an empty Builder throws
 * IllegalArgumentException unless correctErrors has first supplied a default CountsSummary. copy
 * seeds a Builder from the current instance, so a block can swap counts and rebuild; equals,
 * hashCode and toString all rest on that one field.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The counts of Proton resources.
 */
public class GetResourcesSummaryResponse private constructor(builder: Builder) {
    public val counts: CountsSummary = requireNotNull(builder.counts) { "A non-null value must be provided for counts" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetResourcesSummaryResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetResourcesSummaryResponse(")
        append("counts=$counts")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = counts.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetResourcesSummaryResponse

        if (counts != other.counts) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetResourcesSummaryResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var counts: CountsSummary? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetResourcesSummaryResponse) : this() {
            this.counts = x.counts
        }

        @PublishedApi
        internal fun build(): GetResourcesSummaryResponse = GetResourcesSummaryResponse(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (counts == null) counts = CountsSummary.Builder().correctErrors().build()
            return this
        }
    }
}
