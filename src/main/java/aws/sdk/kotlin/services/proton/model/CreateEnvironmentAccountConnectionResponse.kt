package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The environment account connection as requested.
 */
public class CreateEnvironmentAccountConnectionResponse private constructor(builder: Builder) {
    /**
     * Null when the response carries no connection.
     */
    public val environmentAccountConnection: EnvironmentAccountConnection? = builder.environmentAccountConnection

    public companion object {
        /**
         * An empty block builds a response with a null connection, since nothing is required.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateEnvironmentAccountConnectionResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateEnvironmentAccountConnectionResponse(")
        append("environmentAccountConnection=$environmentAccountConnection")
        append(")")
    }

    /**
     * A null connection hashes to 0, so two empty responses are equal and hash alike.
     */
    override fun hashCode(): kotlin.Int {
        var result = environmentAccountConnection?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateEnvironmentAccountConnectionResponse

        if (environmentAccountConnection != other.environmentAccountConnection) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateEnvironmentAccountConnectionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var environmentAccountConnection: EnvironmentAccountConnection? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateEnvironmentAccountConnectionResponse) : this() {
            this.environmentAccountConnection = x.environmentAccountConnection
        }

        @PublishedApi
        internal fun build(): CreateEnvironmentAccountConnectionResponse = CreateEnvironmentAccountConnectionResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
