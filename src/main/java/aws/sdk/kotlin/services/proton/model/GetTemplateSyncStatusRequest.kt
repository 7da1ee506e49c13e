/*
 * Asks for the sync status of one template version, named by three required fields: templateName,
 * templateType and templateVersion. The private constructor checks them with requireNotNull in
 * that order, so build() throws IllegalArgumentException for the first one left null.
 * correctErrors fills each null field with a default, TemplateType.SdkUnknown for the type, so
 * build() succeeds. equals and hashCode use all three, and copy through Builder(this) lets a block
 * change templateVersion while keeping the rest.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Gets the sync status of a template version.
 */
public class GetTemplateSyncStatusRequest private constructor(builder: Builder) {
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }
    public val templateType: TemplateType = requireNotNull(builder.templateType) { "A non-null value must be provided for templateType" }
    public val templateVersion: kotlin.String = requireNotNull(builder.templateVersion) { "A non-null value must be provided for templateVersion" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetTemplateSyncStatusRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetTemplateSyncStatusRequest(")
        append("templateName=$templateName,")
        append("templateType=$templateType,")
        append("templateVersion=$templateVersion")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = templateName.hashCode()
        // Folds the three hashes with multiplier 31 in declaration order: with templateName hash
        // n, templateType hash t and templateVersion hash v, the result is 31 * (31 * n + t) + v,
        // wrapping around on Int overflow.
        result = 31 * result + (templateType.hashCode())
        result = 31 * result + (templateVersion.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetTemplateSyncStatusRequest

        if (templateName != other.templateName) return false
        if (templateType != other.templateType) return false
        if (templateVersion != other.templateVersion) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetTemplateSyncStatusRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var templateName: kotlin.String? = null
        public var templateType: TemplateType? = null
        public var templateVersion: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetTemplateSyncStatusRequest) : this() {
            this.templateName = x.templateName
            this.templateType = x.templateType
            this.templateVersion = x.templateVersion
        }

        @PublishedApi
        internal fun build(): GetTemplateSyncStatusRequest = GetTemplateSyncStatusRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (templateName == null) templateName = ""
            // Only a null templateType is replaced, so a type the caller set survives even if the
            // strings were missing.
            if (templateType == null) templateType = TemplateType.SdkUnknown("no value provided")
            if (templateVersion == null) templateVersion = ""
            return this
        }
    }
}
