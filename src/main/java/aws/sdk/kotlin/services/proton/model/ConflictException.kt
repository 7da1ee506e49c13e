/*
 * Represents the service's conflict error as an exception whose only own state is an optional
 * message, which is passed up to ProtonException at construction. Instances come from the
 * companion invoke or from copy. Both fill a Builder and call build, so the Builder is the only
 * way to set the message.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request couldn't be made due to a conflicting operation or resource.
 */
public class ConflictException private constructor(builder: Builder) : ProtonException(builder.message) {

    public companion object {
        /**
         * Enables ConflictException { message = ... } syntax: a fresh Builder starts with a null
         * message, the block sets it, and build makes the exception.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ConflictException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ConflictException(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ConflictException

        // Only message is compared, so two instances raised at different places with the same
        // message are equal.
        if (message != other.message) return false

        return true
    }

    /**
     * Starts from this exception's message, lets the block change it, and returns a new exception,
     * leaving this one unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ConflictException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ConflictException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        internal fun correctErrors(): Builder {
            // Returns the Builder unchanged, because message is optional and a null message still
            // builds.
            return this
        }
    }
}
