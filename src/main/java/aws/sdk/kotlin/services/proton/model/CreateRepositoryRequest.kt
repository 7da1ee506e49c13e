/*
 * Holds the inputs for linking a repository as an immutable value made through the nested Builder.
 * Callers fill the builder in a lambda passed to invoke or copy. build() then hands the builder to
 * the private constructor, which checks connectionArn, name and provider for null in declaration
 * order. toString, hashCode and equals all cover the same five fields, so requests with equal
 * fields are equal and hash alike.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Links a repository to Proton.
 */
public class CreateRepositoryRequest private constructor(builder: Builder) {
    /**
     * Properties initialize in declaration order, so when several required values are missing,
     * requireNotNull throws IllegalArgumentException for the first one, here connectionArn.
     */
    public val connectionArn: kotlin.String = requireNotNull(builder.connectionArn) { "A non-null value must be provided for connectionArn" }
    public val encryptionKey: kotlin.String? = builder.encryptionKey
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val provider: RepositoryProvider = requireNotNull(builder.provider) { "A non-null value must be provided for provider" }
    public val tags: List<Tag>? = builder.tags

    public companion object {
        /**
         * Lets callers write CreateRepositoryRequest { name = ... }; the lambda runs against a
         * fresh builder, and build() then checks the required fields.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateRepositoryRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateRepositoryRequest(")
        append("connectionArn=$connectionArn,")
        append("encryptionKey=$encryptionKey,")
        append("name=$name,")
        append("provider=$provider,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Folds the fields as result = 31 * result + h, using 0 for a null optional field; Int
     * arithmetic wraps on overflow rather than throwing.
     */
    override fun hashCode(): kotlin.Int {
        var result = connectionArn.hashCode()
        result = 31 * result + (encryptionKey?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (provider.hashCode())
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateRepositoryRequest

        if (connectionArn != other.connectionArn) return false
        if (encryptionKey != other.encryptionKey) return false
        if (name != other.name) return false
        if (provider != other.provider) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Seeds a builder from this instance, so fields the lambda leaves alone keep their values and
     * tags keeps the same list reference; build() checks the required fields again.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateRepositoryRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var connectionArn: kotlin.String? = null
        public var encryptionKey: kotlin.String? = null
        public var name: kotlin.String? = null
        public var provider: RepositoryProvider? = null
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateRepositoryRequest) : this() {
            this.connectionArn = x.connectionArn
            this.encryptionKey = x.encryptionKey
            this.name = x.name
            this.provider = x.provider
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateRepositoryRequest = CreateRepositoryRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (connectionArn == null) connectionArn = ""
            if (name == null) name = ""
            if (provider == null) provider = RepositoryProvider.SdkUnknown("no value provided")
            return this
        }
    }
}
