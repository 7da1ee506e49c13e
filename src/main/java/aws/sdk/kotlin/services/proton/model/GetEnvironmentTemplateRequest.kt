/*
 * Holds the template name for a get-environment-template call as an immutable value built from a
 * nested Builder. Unlike the other name-keyed requests here, the name is nullable and the
 * constructor does not check it, so build() succeeds on an empty builder.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Gets an environment template by its name.
 */
public class GetEnvironmentTemplateRequest private constructor(builder: Builder) {
    /**
     * Copied from the builder without a non-null check; a built request may have a null name.
     */
    public val name: kotlin.String? = builder.name

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetEnvironmentTemplateRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetEnvironmentTemplateRequest(")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null name gives 0, so all requests without a name are equal and hash alike.
        var result = name?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetEnvironmentTemplateRequest

        if (name != other.name) return false

        return true
    }

    /**
     * Because nothing is validated, a block that clears name still builds.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetEnvironmentTemplateRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetEnvironmentTemplateRequest) : this() {
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): GetEnvironmentTemplateRequest = GetEnvironmentTemplateRequest(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            // No field needs filling, since the constructor accepts a null name.
            return this
        }
    }
}
