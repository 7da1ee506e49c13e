/*
 * Models Proton's validation error as a ProtonException whose only data is the message passed to
 * the superclass constructor. Like the model types, it is created through a Builder via invoke or
 * copy. equals and hashCode depend on the message alone.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The input is invalid or an out-of-range value was supplied for the input parameter.
 */
public class ValidationException private constructor(builder: Builder) : ProtonException(builder.message) {

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ValidationException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ValidationException(")
        append("message=$message")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // message comes from the superclass and may be null. A null message hashes to 0, so all
        // instances without a message are equal and share that hash.
        var result = message?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ValidationException

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ValidationException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ValidationException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        // The message is optional, so there is no placeholder to set.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
