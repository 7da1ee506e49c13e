/*
 * Wraps the optional environment returned by a delete in an immutable value. Construction goes
 * through a Builder: invoke starts from an empty one, and copy starts from one holding this
 * instance's environment. build then hands the Builder to the private constructor without any null
 * checks.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The environment as it was when it was deleted.
 */
public class DeleteEnvironmentResponse private constructor(builder: Builder) {
    /**
     * Null when no environment came back.
     */
    public val environment: Environment? = builder.environment

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteEnvironmentResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteEnvironmentResponse(")
        // The nested environment appears through its own toString, or as null.
        append("environment=$environment")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = environment?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteEnvironmentResponse

        // Delegates to the environment's equals; two responses that both hold null are equal.
        if (environment != other.environment) return false

        return true
    }

    /**
     * Calling copy with an empty block returns a new instance that is equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteEnvironmentResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var environment: Environment? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteEnvironmentResponse) : this() {
            this.environment = x.environment
        }

        @PublishedApi
        internal fun build(): DeleteEnvironmentResponse = DeleteEnvironmentResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
