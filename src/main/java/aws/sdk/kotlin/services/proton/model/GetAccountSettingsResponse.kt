/*
 * Wraps the optional account settings in an immutable value that is built from a Builder through
 * the companion invoke or copy. The single property may be null, so build never throws for a
 * missing value, and correctErrors has nothing to fill.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The account settings.
 */
public class GetAccountSettingsResponse private constructor(builder: Builder) {
    public val accountSettings: AccountSettings? = builder.accountSettings

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetAccountSettingsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetAccountSettingsResponse(")
        append("accountSettings=$accountSettings")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null accountSettings hashes to 0. Otherwise the hash is AccountSettings's own hash,
        // because with a single property there is nothing to fold with 31.
        var result = accountSettings?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetAccountSettingsResponse

        // Relies on AccountSettings's equals, and two null settings count as equal.
        if (accountSettings != other.accountSettings) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetAccountSettingsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var accountSettings: AccountSettings? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetAccountSettingsResponse) : this() {
            // Carries the existing settings into the Builder, so copy with an empty block keeps
            // them.
            this.accountSettings = x.accountSettings
        }

        @PublishedApi
        internal fun build(): GetAccountSettingsResponse = GetAccountSettingsResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
