/*
 * Carries the inputs for updating a service template: a required name plus an optional description
 * and an optional display name. A Builder, filled through the companion invoke or copy, goes
 * through build to the private constructor. There, a null name throws IllegalArgumentException.
 * correctErrors fills the name so that build succeeds.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Updates a service template; fields left null are not changed.
 */
public class UpdateServiceTemplateRequest private constructor(builder: Builder) {
    public val description: kotlin.String? = builder.description
    public val displayName: kotlin.String? = builder.displayName
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateServiceTemplateRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateServiceTemplateRequest(")
        append("description=*** Sensitive Data Redacted ***,")
        // displayName is masked like description, so only name shows in the output.
        append("displayName=*** Sensitive Data Redacted ***,")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Example: with description null, displayName hashing to d and name to n, the steps give
        // 0, then d, then 31d + n.
        var result = description?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateServiceTemplateRequest

        if (description != other.description) return false
        if (displayName != other.displayName) return false
        if (name != other.name) return false

        return true
    }

    /**
     * The copy is rebuilt through build, so the name check runs again.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateServiceTemplateRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var description: kotlin.String? = null
        public var displayName: kotlin.String? = null
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateServiceTemplateRequest) : this() {
            this.description = x.description
            this.displayName = x.displayName
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): UpdateServiceTemplateRequest = UpdateServiceTemplateRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // description and displayName keep whatever value the caller set.
            if (name == null) name = ""
            return this
        }
    }
}
