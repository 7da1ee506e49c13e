/*
 * Wraps the optional environment template version returned by a delete in an immutable value. The
 * companion invoke fills a fresh Builder from a DSL block, and copy fills one seeded from this
 * instance. build then passes the Builder to the private constructor. The single field is nullable
 * and unchecked, so an empty block still builds a valid response.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The environment template version as it was before it was deleted.
 */
public class DeleteEnvironmentTemplateVersionResponse private constructor(builder: Builder) {
    /**
     * Null when no template version was returned.
     */
    public val environmentTemplateVersion: EnvironmentTemplateVersion? = builder.environmentTemplateVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteEnvironmentTemplateVersionResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteEnvironmentTemplateVersionResponse(")
        append("environmentTemplateVersion=$environmentTemplateVersion")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null maps to 0, which matches equals, since equals treats two null versions as equal.
        var result = environmentTemplateVersion?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteEnvironmentTemplateVersionResponse

        if (environmentTemplateVersion != other.environmentTemplateVersion) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteEnvironmentTemplateVersionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var environmentTemplateVersion: EnvironmentTemplateVersion? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteEnvironmentTemplateVersionResponse) : this() {
            // Seeds the Builder so that copy keeps the current version unless the block changes
            // it.
            this.environmentTemplateVersion = x.environmentTemplateVersion
        }

        @PublishedApi
        internal fun build(): DeleteEnvironmentTemplateVersionResponse = DeleteEnvironmentTemplateVersionResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
