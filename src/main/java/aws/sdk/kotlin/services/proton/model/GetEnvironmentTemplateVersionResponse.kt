/*
 * Wraps an optional environment template version result in an immutable value created through a
 * nested Builder. With one nullable field and no check in the constructor, every builder state
 * produces a response.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The requested environment template version.
 */
public class GetEnvironmentTemplateVersionResponse private constructor(builder: Builder) {
    /**
     * Null when the builder's environmentTemplateVersion was never assigned.
     */
    public val environmentTemplateVersion: EnvironmentTemplateVersion? = builder.environmentTemplateVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetEnvironmentTemplateVersionResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetEnvironmentTemplateVersionResponse(")
        // Prints the nested version through its own toString, or null when it is absent.
        append("environmentTemplateVersion=$environmentTemplateVersion")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null version hashes to 0, matching equals, where two responses without a version are
        // equal.
        var result = environmentTemplateVersion?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetEnvironmentTemplateVersionResponse

        if (environmentTemplateVersion != other.environmentTemplateVersion) return false

        return true
    }

    /**
     * Copies the current version into a new builder, applies the block, and builds a separate
     * response; this one keeps its value.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetEnvironmentTemplateVersionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var environmentTemplateVersion: EnvironmentTemplateVersion? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetEnvironmentTemplateVersionResponse) : this() {
            this.environmentTemplateVersion = x.environmentTemplateVersion
        }

        @PublishedApi
        internal fun build(): GetEnvironmentTemplateVersionResponse = GetEnvironmentTemplateVersionResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            // Returns this builder unchanged so it can be chained before build().
            return this
        }
    }
}
