/*
 * Carries the inputs for updating one environment template version. The version is identified by
 * three required strings: template name, major version and minor version. Description and status
 * are optional. Values flow from a Builder, filled via the companion invoke or copy, into the
 * private constructor. That constructor checks each required field in declaration order and so
 * throws on the first null it meets. correctErrors can run before build to make all three checks
 * pass.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Updates the description or status of an environment template version.
 */
public class UpdateEnvironmentTemplateVersionRequest private constructor(builder: Builder) {
    public val description: kotlin.String? = builder.description
    /**
     * majorVersion and minorVersion are checked before templateName. If several are missing, the
     * exception message names majorVersion first.
     */
    public val majorVersion: kotlin.String = requireNotNull(builder.majorVersion) { "A non-null value must be provided for majorVersion" }
    public val minorVersion: kotlin.String = requireNotNull(builder.minorVersion) { "A non-null value must be provided for minorVersion" }
    public val status: TemplateVersionStatus? = builder.status
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateEnvironmentTemplateVersionRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateEnvironmentTemplateVersionRequest(")
        // Only description is masked. status and the version fields are printed as they are, so
        // the output still identifies the version being changed.
        append("description=*** Sensitive Data Redacted ***,")
        append("majorVersion=$majorVersion,")
        append("minorVersion=$minorVersion,")
        append("status=$status,")
        append("templateName=$templateName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = description?.hashCode() ?: 0
        // Required fields add their hash directly, while optional ones contribute 0 when null. For
        // example, with description and status null and the three required hashes a, b, c, the
        // result is 31·(31·(31·a + b) + 0) + c.
        result = 31 * result + (majorVersion.hashCode())
        result = 31 * result + (minorVersion.hashCode())
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (templateName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateEnvironmentTemplateVersionRequest

        if (description != other.description) return false
        if (majorVersion != other.majorVersion) return false
        if (minorVersion != other.minorVersion) return false
        if (status != other.status) return false
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * Builder(this) copies all five fields before the block runs. A block that sets a required
     * field to null therefore makes build throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateEnvironmentTemplateVersionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var description: kotlin.String? = null
        public var majorVersion: kotlin.String? = null
        public var minorVersion: kotlin.String? = null
        public var status: TemplateVersionStatus? = null
        public var templateName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateEnvironmentTemplateVersionRequest) : this() {
            this.description = x.description
            this.majorVersion = x.majorVersion
            this.minorVersion = x.minorVersion
            this.status = x.status
            this.templateName = x.templateName
        }

        @PublishedApi
        internal fun build(): UpdateEnvironmentTemplateVersionRequest = UpdateEnvironmentTemplateVersionRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Each required field is filled only when null, so values the caller set survive.
            // description and status are left untouched.
            if (majorVersion == null) majorVersion = ""
            if (minorVersion == null) minorVersion = ""
            if (templateName == null) templateName = ""
            return this
        }
    }
}
