/*
 * Wraps an optional environment account connection result in an immutable value built through a
 * nested Builder. The constructor reads one nullable field and has no requirement to enforce, so
 * any builder state builds.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The detailed data of the requested environment account connection.
 */
public class GetEnvironmentAccountConnectionResponse private constructor(builder: Builder) {
    /**
     * Null when no connection was placed in the builder.
     */
    public val environmentAccountConnection: EnvironmentAccountConnection? = builder.environmentAccountConnection

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetEnvironmentAccountConnectionResponse = Builder().apply(block).build()
    }

    /**
     * Renders as GetEnvironmentAccountConnectionResponse(environmentAccountConnection=...), with
     * the nested value's own toString, or null.
     */
    override fun toString(): kotlin.String = buildString {
        append("GetEnvironmentAccountConnectionResponse(")
        append("environmentAccountConnection=$environmentAccountConnection")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null connection maps to 0, matching equals, where two null connections compare equal.
        var result = environmentAccountConnection?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetEnvironmentAccountConnectionResponse

        if (environmentAccountConnection != other.environmentAccountConnection) return false

        return true
    }

    /**
     * Starts from the current connection, applies the block, and returns a new instance; this
     * response keeps its value because the property is read-only.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetEnvironmentAccountConnectionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var environmentAccountConnection: EnvironmentAccountConnection? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetEnvironmentAccountConnectionResponse) : this() {
            this.environmentAccountConnection = x.environmentAccountConnection
        }

        @PublishedApi
        internal fun build(): GetEnvironmentAccountConnectionResponse = GetEnvironmentAccountConnectionResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            // Returns this builder untouched so it can be chained.
            return this
        }
    }
}
