/*
 * Holds the result of an environment update as an immutable value that can only be built through
 * its mutable Builder. The companion invoke and copy both run a DSL block on a Builder and then
 * call build. The constructor reads the builder's single field once, so later builder changes do
 * not reach a built instance. Equality, hashing and the string form all depend only on
 * environment.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateEnvironmentResponse private constructor(builder: Builder) {
    /**
     * The environment detail data that's returned by Proton.
     */
    public val environment: Environment? = builder.environment

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateEnvironmentResponse =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateEnvironmentResponse(")
        append("environment=$environment")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash is the environment's hash, or 0 when environment is null.
        var result = environment?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateEnvironmentResponse

        if (environment != other.environment) return false

        return true
    }

    /**
     * The Builder starts from this instance's values, so fields the block leaves alone keep them.
     * The default empty block gives an equal but separate instance.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): UpdateEnvironmentResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The environment detail data that's returned by Proton.
         */
        public var environment: Environment? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateEnvironmentResponse) : this() {
            this.environment = x.environment
        }

        @PublishedApi
        internal fun build(): UpdateEnvironmentResponse = UpdateEnvironmentResponse(this)

        /**
         * The environment detail data that's returned by Proton.
         */
        public fun environment(block: Environment.Builder.() -> Unit) {
            // Replaces any environment set earlier with a new Environment built from the block.
            this.environment = Environment.invoke(block)
        }

        // Returns the builder unchanged, because a null environment is allowed and needs no
        // default.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
