/*
 * Describes a request for the versions of one service template, with optional filtering and
 * paging. The class can only be built through its Builder. `templateName` is the one required
 * field and is checked when `build()` runs the private constructor, while the other three are
 * passed through as given. Equality and hashing cover all four fields in declaration order.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Lists the major or minor versions of a service template, a page at a time.
 */
public class ListServiceTemplateVersionsRequest private constructor(builder: Builder) {
    /**
     * Optional. It is stored as given, and nothing here validates its format.
     */
    public val majorVersion: kotlin.String? = builder.majorVersion
    /**
     * No range check exists here, so zero or negative values pass through `build()` unchanged.
     */
    public val maxResults: kotlin.Int? = builder.maxResults
    public val nextToken: kotlin.String? = builder.nextToken
    /**
     * This is the only field whose absence makes construction throw IllegalArgumentException.
     */
    public val templateName: kotlin.String = requireNotNull(builder.templateName) { "A non-null value must be provided for templateName" }

    public companion object {
        /**
         * For example, `ListServiceTemplateVersionsRequest { templateName = "t"; maxResults = 5 }`
         * builds with the other two fields null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListServiceTemplateVersionsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListServiceTemplateVersionsRequest(")
        append("majorVersion=$majorVersion,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("templateName=$templateName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = majorVersion?.hashCode() ?: 0
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        // Trace with `majorVersion` null, `maxResults` 5 and `nextToken` null: 0, then 31 * 0 + 5
        // = 5, then 31 * 5 + 0 = 155, then 31 * 155 = 4805 plus the name's hash.
        result = 31 * result + (templateName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListServiceTemplateVersionsRequest

        if (majorVersion != other.majorVersion) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        // Each field must match, and null equals only null, so requests that differ only in
        // `maxResults` are unequal.
        if (templateName != other.templateName) return false

        return true
    }

    /**
     * This is handy for paging: a block that sets only `nextToken` keeps the template, version
     * filter and page size.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListServiceTemplateVersionsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var majorVersion: kotlin.String? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null
        public var templateName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListServiceTemplateVersionsRequest) : this() {
            // All four fields are copied as they are, including nulls.
            this.majorVersion = x.majorVersion
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.templateName = x.templateName
        }

        @PublishedApi
        internal fun build(): ListServiceTemplateVersionsRequest = ListServiceTemplateVersionsRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Optional fields are left null; only the required name gets a placeholder.
            if (templateName == null) templateName = ""
            return this
        }
    }
}
