/*
 * Returns the created environment as one optional Environment value. No field is required, so an
 * empty Builder builds a response with a null environment. All creation goes through build into
 * the private constructor, whether it starts from invoke, copy or the Builder's copy constructor.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The environment as created.
 */
public class CreateEnvironmentResponse private constructor(builder: Builder) {
    public val environment: Environment? = builder.environment

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateEnvironmentResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateEnvironmentResponse(")
        append("environment=$environment")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The hash is the environment's own hash, or 0 when it is null, and equals compares the
        // same single field.
        var result = environment?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateEnvironmentResponse

        if (environment != other.environment) return false

        return true
    }

    /**
     * The block may replace the environment; otherwise the new response holds the same reference.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateEnvironmentResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var environment: Environment? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateEnvironmentResponse) : this() {
            this.environment = x.environment
        }

        @PublishedApi
        internal fun build(): CreateEnvironmentResponse = CreateEnvironmentResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
