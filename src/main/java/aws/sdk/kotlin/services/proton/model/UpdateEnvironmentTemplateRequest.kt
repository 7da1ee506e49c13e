package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The name is required. Building without it throws IllegalArgumentException, through
 * requireNotNull.
 */
public class UpdateEnvironmentTemplateRequest private constructor(builder: Builder) {
    /**
     * A description to change the base environment template description.
     */
    public val description: String? = builder.description
    /**
     * A name to change the environment template's display name.
     */
    public val displayName: String? = builder.displayName
    /**
     * The name of the base environment template to update.
     */
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateEnvironmentTemplateRequest =
            Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateEnvironmentTemplateRequest(")
        // The description and display name are masked, so toString never prints their values. Only
        // the name is printed as is.
        append("description=*** Sensitive Data Redacted ***,")
        append("displayName=*** Sensitive Data Redacted ***,")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): Int {
        // Hashes all three fields with the 31 multiplier, counting null as 0. This matches the
        // fields that equals compares.
        var result = description?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateEnvironmentTemplateRequest

        if (description != other.description) return false
        if (displayName != other.displayName) return false
        if (name != other.name) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): UpdateEnvironmentTemplateRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * A description to change the base environment template description.
         */
        public var description: kotlin.String? = null
        /**
         * A name to change the environment template's display name.
         */
        public var displayName: kotlin.String? = null
        /**
         * The name of the base environment template to update.
         */
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()
        // Copies the current values, so copy { description = "x" } keeps the existing name and
        // displayName.
        @PublishedApi
        internal constructor(x: UpdateEnvironmentTemplateRequest) : this() {
            this.description = x.description
            this.displayName = x.displayName
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): UpdateEnvironmentTemplateRequest = UpdateEnvironmentTemplateRequest(this)

        internal fun correctErrors(): Builder {
            // A missing name is filled with an empty string, so a later build() succeeds instead
            // of throwing.
            if (name == null) name = ""
            return this
        }
    }
}
