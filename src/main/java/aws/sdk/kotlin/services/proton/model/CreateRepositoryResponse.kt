/*
 * Wraps the result of linking a repository, a single optional repository value, in an immutable
 * object made through its Builder. Since repository is nullable, build() never rejects an empty
 * builder, and equals and hashCode depend on repository alone.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The repository link's detail data.
 */
public class CreateRepositoryResponse private constructor(builder: Builder) {
    public val repository: Repository? = builder.repository

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateRepositoryResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateRepositoryResponse(")
        append("repository=$repository")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null repository hashes to 0, so any two empty responses hash alike and also compare
        // equal.
        var result = repository?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateRepositoryResponse

        if (repository != other.repository) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateRepositoryResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var repository: Repository? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateRepositoryResponse) : this() {
            this.repository = x.repository
        }

        @PublishedApi
        internal fun build(): CreateRepositoryResponse = CreateRepositoryResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
