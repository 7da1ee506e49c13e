/*
 * Represents Proton's resource-not-found error, carrying only an optional message that it passes
 * to ProtonException's constructor. It is built through a Builder like the model types, and its
 * equals, hashCode and toString all read only message.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The requested resource wasn't found.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : ProtonException(builder.message) {

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ResourceNotFoundException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ResourceNotFoundException(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null message hashes to 0, so all message-less instances share a hash and compare
        // equal.
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ResourceNotFoundException

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ResourceNotFoundException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ResourceNotFoundException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        // No field is required, so there is nothing to fill and the Builder returns unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
