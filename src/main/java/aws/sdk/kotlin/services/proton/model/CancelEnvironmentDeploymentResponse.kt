/*
 * Wraps the optional Environment returned when an environment deployment is cancelled, and is
 * produced only through the nested Builder. The companion invoke and copy both apply a DSL block
 * to a Builder before building. Since environment may be null, building cannot fail. Equality,
 * hashing and toString all depend only on that field.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CancelEnvironmentDeploymentResponse private constructor(builder: Builder) {
    /**
     * The environment returned by the cancellation.
     */
    public val environment: Environment? = builder.environment

    @Suppress("ConvertSecondaryConstructorToPrimary")
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CancelEnvironmentDeploymentResponse {
            return Builder().apply(block).build()
        }
    }

    public override fun toString(): kotlin.String = buildString {
        append("CancelEnvironmentDeploymentResponse(")
        append("environment=$environment")
        append(")")
    }

    public override fun hashCode(): kotlin.Int {
        // Uses 0 for a null environment, so two empty responses hash alike and are equal.
        var result = environment?.hashCode() ?: 0
        return result
    }

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requiring the same runtime class keeps equals symmetric.
        if (other == null || this::class != other::class) return false

        other as CancelEnvironmentDeploymentResponse

        if (environment != other.environment) return false

        return true
    }

    /**
     * Begins with this response's environment reference, which the block can overwrite or clear
     * before the new response is built.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CancelEnvironmentDeploymentResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The environment returned by the cancellation.
         */
        public var environment: Environment? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CancelEnvironmentDeploymentResponse) : this() {
            this.environment = x.environment
        }

        @PublishedApi
        internal fun build(): CancelEnvironmentDeploymentResponse = CancelEnvironmentDeploymentResponse(this)

        /**
         * Builds the environment with the given DSL block.
         */
        public fun environment(block: aws.sdk.kotlin.services.proton.model.Environment.Builder.() -> kotlin.Unit) {
            // Creates a new Environment through its companion invoke and overwrites any
            // environment set earlier, so after repeated calls only the last one counts.
            this.environment = Environment.invoke(block)
        }

        internal fun correctErrors(): aws.sdk.kotlin.services.proton.model.CancelEnvironmentDeploymentResponse.Builder {
            // Nothing here is required, so the builder is returned as it is.
            return this
        }
    }
}
