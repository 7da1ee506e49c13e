/*
 * Wraps the account settings returned by an update as one required field. The constructor rejects
 * a null accountSettings. Equality, hashing and toString simply delegate to the AccountSettings
 * object. When the Builder lacks the field, correctErrors creates a nested placeholder through the
 * AccountSettings Builder.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The account settings as updated.
 */
public class UpdateAccountSettingsResponse private constructor(builder: Builder) {
    /**
     * The single required field; build() throws IllegalArgumentException if it is still null.
     */
    public val accountSettings: AccountSettings = requireNotNull(builder.accountSettings) { "A non-null value must be provided for accountSettings" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateAccountSettingsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateAccountSettingsResponse(")
        append("accountSettings=$accountSettings")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The hash is simply the nested object's hash, with no 31-multiplier step, since only one
        // field exists.
        var result = accountSettings.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateAccountSettingsResponse

        // Delegates to AccountSettings equality, so the outcome follows that type's own
        // definition.
        if (accountSettings != other.accountSettings) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateAccountSettingsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var accountSettings: AccountSettings? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateAccountSettingsResponse) : this() {
            this.accountSettings = x.accountSettings
        }

        @PublishedApi
        internal fun build(): UpdateAccountSettingsResponse = UpdateAccountSettingsResponse(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Builds the placeholder through AccountSettings' own Builder, calling its
            // correctErrors before build. That order matters: an empty nested Builder could fail
            // its own required checks otherwise.
            if (accountSettings == null) accountSettings = AccountSettings.Builder().correctErrors().build()
            return this
        }
    }
}
