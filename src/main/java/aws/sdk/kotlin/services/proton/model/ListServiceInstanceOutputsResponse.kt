/*
 * Holds one immutable response page that can only be made through its nested Builder, because the
 * primary constructor is private. Both `invoke` and `copy()` fill a builder in a lambda, then
 * `build()` hands the builder to the constructor, which reads each field once. `outputs` is
 * required, so building without it throws, while `nextToken` may stay null.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of a service instance's outputs.
 */
public class ListServiceInstanceOutputsResponse private constructor(builder: Builder) {
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * `requireNotNull` throws IllegalArgumentException with this message when the builder's list
     * is null; an empty list passes the check.
     */
    public val outputs: List<Output> = requireNotNull(builder.outputs) { "A non-null value must be provided for outputs" }

    public companion object {
        /**
         * Lets callers write the type name followed by a lambda, for example
         * `ListServiceInstanceOutputsResponse { outputs = listOf() }`, instead of touching the
         * builder directly.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListServiceInstanceOutputsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListServiceInstanceOutputsResponse(")
        append("nextToken=$nextToken,")
        append("outputs=$outputs")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = nextToken?.hashCode() ?: 0
        // The fields are folded with a multiplier of 31. With a null token and an empty list the
        // result is 31 * 0 + 1 = 1, because an empty List hashes to 1.
        result = 31 * result + (outputs.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The exact class is compared before the cast below, so that cast cannot throw.
        if (other == null || this::class != other::class) return false

        other as ListServiceInstanceOutputsResponse

        if (nextToken != other.nextToken) return false
        if (outputs != other.outputs) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListServiceInstanceOutputsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextToken: kotlin.String? = null
        public var outputs: List<Output>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListServiceInstanceOutputsResponse) : this() {
            this.nextToken = x.nextToken
            this.outputs = x.outputs
        }

        @PublishedApi
        internal fun build(): ListServiceInstanceOutputsResponse = ListServiceInstanceOutputsResponse(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (outputs == null) outputs = emptyList()
            return this
        }
    }
}
