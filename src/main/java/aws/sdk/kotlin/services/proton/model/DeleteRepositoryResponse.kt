/*
 * Wraps the optional repository link returned by a delete in an immutable value. The companion
 * invoke runs a block on a fresh Builder, and copy runs it on one seeded with this repository.
 * Both end in build, which passes the Builder to the private constructor with no validation.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The deleted repository link's detail data.
 */
public class DeleteRepositoryResponse private constructor(builder: Builder) {
    /**
     * Null when no repository detail is present.
     */
    public val repository: Repository? = builder.repository

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteRepositoryResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteRepositoryResponse(")
        append("repository=$repository")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null hashes to 0, which is consistent with equals treating two null repositories as
        // equal.
        var result = repository?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteRepositoryResponse

        if (repository != other.repository) return false

        return true
    }

    /**
     * Returns a new instance; with the default empty block, it is equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteRepositoryResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var repository: Repository? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteRepositoryResponse) : this() {
            this.repository = x.repository
        }

        @PublishedApi
        internal fun build(): DeleteRepositoryResponse = DeleteRepositoryResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
