/*
 * Carries one page of a component's outputs together with an optional nextToken. Both fields are
 * nullable, so an empty Builder still builds. An instance is created through the companion invoke
 * or copy(), each of which configures a Builder and calls build(); after that the fields are
 * read-only. equals and hashCode handle the outputs list through the list's own equals and
 * hashCode, and then the token.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of component outputs and the token of the next page, if any.
 */
public class ListComponentOutputsResponse private constructor(builder: Builder) {
    public val outputs: List<Output>? = builder.outputs
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListComponentOutputsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListComponentOutputsResponse(")
        append("outputs=$outputs,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field counts as 0, so with both fields null the result is 31*0 + 0 = 0.
        var result = outputs?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListComponentOutputsResponse

        // The lists are compared with ==, which delegates to the list's equals and treats two null
        // lists as equal.
        if (outputs != other.outputs) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListComponentOutputsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var outputs: List<Output>? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListComponentOutputsResponse) : this() {
            // The list reference is taken as it is, so an object made by copy() refers to the same
            // list object as the original.
            this.outputs = x.outputs
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListComponentOutputsResponse = ListComponentOutputsResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
