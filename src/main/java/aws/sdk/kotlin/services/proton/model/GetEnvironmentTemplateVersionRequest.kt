/*
 * Carries the template name and major and minor version strings that select an environment
 * template version, as an immutable value built from a nested Builder. None of the three fields is
 * checked, so build() succeeds even with all of them null. equals and hashCode cover all three
 * fields in declaration order.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Gets an environment template version by its template name, major and minor version.
 */
public class GetEnvironmentTemplateVersionRequest private constructor(builder: Builder) {
    /**
     * Versions are plain nullable strings; nothing here parses or validates their format.
     */
    public val majorVersion: kotlin.String? = builder.majorVersion
    public val minorVersion: kotlin.String? = builder.minorVersion
    public val templateName: kotlin.String? = builder.templateName

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetEnvironmentTemplateVersionRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetEnvironmentTemplateVersionRequest(")
        // Fields are comma-separated, with unset ones shown as null, e.g.
        // GetEnvironmentTemplateVersionRequest(majorVersion=1,minorVersion=null,templateName=null).
        append("majorVersion=$majorVersion,")
        append("minorVersion=$minorVersion,")
        append("templateName=$templateName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Folds the fields with multiplier 31, and each null counts as 0. With only majorVersion =
        // "1" (hash 49): 49, then 49 * 31 = 1519, then 1519 * 31 = 47089. With all fields null,
        // the hash is 0.
        var result = majorVersion?.hashCode() ?: 0
        result = 31 * result + (minorVersion?.hashCode() ?: 0)
        result = 31 * result + (templateName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetEnvironmentTemplateVersionRequest

        if (majorVersion != other.majorVersion) return false
        if (minorVersion != other.minorVersion) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * Carries all three values into the new builder, so the block only needs to change the ones
     * that differ.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetEnvironmentTemplateVersionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var majorVersion: kotlin.String? = null
        public var minorVersion: kotlin.String? = null
        public var templateName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetEnvironmentTemplateVersionRequest) : this() {
            this.majorVersion = x.majorVersion
            this.minorVersion = x.minorVersion
            this.templateName = x.templateName
        }

        @PublishedApi
        internal fun build(): GetEnvironmentTemplateVersionRequest = GetEnvironmentTemplateVersionRequest(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            // No field needs filling, because the constructor accepts all three as null.
            return this
        }
    }
}
