/*
 * Carries one page of an environment's outputs with an optional nextToken, both nullable, so an
 * empty Builder builds. Unlike the similar component response, the token comes first here, in the
 * fields, the printed form and the hash. Instances come from the companion invoke or copy(), each
 * of which applies a block to a Builder and calls build().
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of an environment's outputs, and the token of the next page when there is one.
 */
public class ListEnvironmentOutputsResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    public val outputs: List<Output>? = builder.outputs

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListEnvironmentOutputsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListEnvironmentOutputsResponse(")
        append("nextToken=$nextToken,")
        append("outputs=$outputs")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The token seeds the fold. Only a token with hash t gives 31*t, only outputs with hash o
        // gives o, and both null gives 0.
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + (outputs?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListEnvironmentOutputsResponse

        // Both fields use ==, so two null tokens or two null lists count as equal.
        if (nextToken != other.nextToken) return false
        if (outputs != other.outputs) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListEnvironmentOutputsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var outputs: List<Output>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListEnvironmentOutputsResponse) : this() {
            this.nextToken = x.nextToken
            // The outputs reference is reused, so a copy shares the same list object with the
            // original.
            this.outputs = x.outputs
        }

        @PublishedApi
        internal fun build(): ListEnvironmentOutputsResponse = ListEnvironmentOutputsResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
