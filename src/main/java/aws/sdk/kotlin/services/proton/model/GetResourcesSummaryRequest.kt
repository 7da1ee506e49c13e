/*
 * Models a request that carries no fields, built through a DSL Builder: the companion invoke runs
 * a block on a fresh Builder and calls build(), and copy does the same from an existing instance.
 * With no state, every instance equals every other, all share one hash code, and all print as
 * GetResourcesSummaryRequest().
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Gets the counts of Proton resources; it takes no input.
 */
public class GetResourcesSummaryRequest private constructor(builder: Builder) {

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetResourcesSummaryRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetResourcesSummaryRequest(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = javaClass.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetResourcesSummaryRequest


        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetResourcesSummaryRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetResourcesSummaryRequest) : this()

        @PublishedApi
        internal fun build(): GetResourcesSummaryRequest = GetResourcesSummaryRequest(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
