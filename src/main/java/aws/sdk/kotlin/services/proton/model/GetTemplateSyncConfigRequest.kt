/*
 * Names the template whose sync configuration is wanted by a required templateName and a required
 * TemplateType. Both pass requireNotNull in the private constructor, templateName first, so
 * build() throws IllegalArgumentException for whichever is missing first. correctErrors fills each
 * null field with a default so build() succeeds, using TemplateType.SdkUnknown for the type.
 * equals and hashCode cover both fields, so the same name under two types makes two distinct
 * requests.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Gets the sync configuration of a template.
 */
public class GetTemplateSyncConfigRequest private constructor(builder: Builder) {
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }
    /**
     * TemplateType is not a String, so its default in correctErrors is an SdkUnknown value rather
     * than a string.
     */
    public val templateType: TemplateType = requireNotNull(builder.templateType) { "A non-null value must be provided for templateType" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetTemplateSyncConfigRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetTemplateSyncConfigRequest(")
        append("templateName=$templateName,")
        append("templateType=$templateType")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = templateName.hashCode()
        result = 31 * result + (templateType.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetTemplateSyncConfigRequest

        if (templateName != other.templateName) return false
        if (templateType != other.templateType) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetTemplateSyncConfigRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var templateName: kotlin.String? = null
        public var templateType: TemplateType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetTemplateSyncConfigRequest) : this() {
            this.templateName = x.templateName
            this.templateType = x.templateType
        }

        @PublishedApi
        internal fun build(): GetTemplateSyncConfigRequest = GetTemplateSyncConfigRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (templateName == null) templateName = ""
            // The type is filled independently of templateName, so a Builder with only the name
            // set keeps that name.
            if (templateType == null) templateType = TemplateType.SdkUnknown("no value provided")
            return this
        }
    }
}
