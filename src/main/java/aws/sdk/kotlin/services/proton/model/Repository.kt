/*
 * Holds an immutable record of a registered repository: ARN, connection ARN, optional encryption
 * key, name and provider. Values go onto a mutable Builder, and the private constructor reads them
 * once, throwing if a required one is still null. The companion invoke builds from an empty
 * Builder. copy first loads a Builder from an existing instance, then applies its block. equals,
 * hashCode and toString all walk the same five fields in the same order.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Detail data for a repository that has been registered with Proton.
 */
public class Repository private constructor(builder: Builder) {
    /**
     * Initializers run in declaration order, so when several required values are missing the error
     * names the first one. For example, with arn and name both null, the IllegalArgumentException
     * mentions only arn.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val connectionArn: kotlin.String = requireNotNull(builder.connectionArn) { "A non-null value must be provided for connectionArn" }
    /**
     * The only optional field. When unset it stays null, prints as encryptionKey=null and adds 0
     * to the hash.
     */
    public val encryptionKey: kotlin.String? = builder.encryptionKey
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val provider: RepositoryProvider = requireNotNull(builder.provider) { "A non-null value must be provided for provider" }

    public companion object {
        /**
         * Lets callers write Repository { arn = ...; name = ... }. Any required value left null
         * makes build throw.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Repository = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Repository(")
        append("arn=$arn,")
        append("connectionArn=$connectionArn,")
        append("encryptionKey=$encryptionKey,")
        append("name=$name,")
        // The provider prints through its own toString, so Github shows as Github rather than its
        // wire value GITHUB.
        append("provider=$provider")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (connectionArn.hashCode())
        result = 31 * result + (encryptionKey?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (provider.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Repository

        if (arn != other.arn) return false
        if (connectionArn != other.connectionArn) return false
        if (encryptionKey != other.encryptionKey) return false
        if (name != other.name) return false
        if (provider != other.provider) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Repository = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var connectionArn: kotlin.String? = null
        public var encryptionKey: kotlin.String? = null
        public var name: kotlin.String? = null
        public var provider: RepositoryProvider? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: Repository) : this() {
            this.arn = x.arn
            this.connectionArn = x.connectionArn
            this.encryptionKey = x.encryptionKey
            this.name = x.name
            this.provider = x.provider
        }

        @PublishedApi
        internal fun build(): Repository = Repository(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (connectionArn == null) connectionArn = ""
            if (name == null) name = ""
            // The provider placeholder is an SdkUnknown with fixed text. Because SdkUnknown is a
            // data class, it equals any other SdkUnknown holding the same text.
            if (provider == null) provider = RepositoryProvider.SdkUnknown("no value provided")
            return this
        }
    }
}
