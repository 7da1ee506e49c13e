/*
 * Identifies a linked repository by name and provider for a get-repository call, as an immutable
 * value built through a nested Builder. The private constructor requires both fields to be
 * non-null, so invoke and copy throw if either is missing after the block runs. equals and
 * hashCode use both fields, so repositories with the same name under different providers stay
 * distinct.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Gets detail data for a linked repository.
 */
public class GetRepositoryRequest private constructor(builder: Builder) {
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    /**
     * Checked after name, so when both are null the exception reports name first.
     */
    public val provider: RepositoryProvider = requireNotNull(builder.provider) { "A non-null value must be provided for provider" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetRepositoryRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetRepositoryRequest(")
        append("name=$name,")
        // Prints the provider through its own toString, for example
        // GetRepositoryRequest(name=r,provider=...).
        append("provider=$provider")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = name.hashCode()
        // Equals name.hashCode() * 31 + provider.hashCode(), with Int overflow wrapping.
        result = 31 * result + (provider.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetRepositoryRequest

        if (name != other.name) return false
        if (provider != other.provider) return false

        return true
    }

    /**
     * Both required fields are carried into the new builder, so an empty block rebuilds without
     * failing.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetRepositoryRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var name: kotlin.String? = null
        public var provider: RepositoryProvider? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetRepositoryRequest) : this() {
            this.name = x.name
            this.provider = x.provider
        }

        @PublishedApi
        internal fun build(): GetRepositoryRequest = GetRepositoryRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            // Fills a null provider with the SdkUnknown case, carrying this text, instead of one
            // of the known providers.
            if (provider == null) provider = RepositoryProvider.SdkUnknown("no value provided")
            return this
        }
    }
}
