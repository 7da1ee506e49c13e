/*
 * Holds one required ServiceTemplateVersion, checked by requireNotNull when build() runs the
 * private constructor, so an unset field throws IllegalArgumentException. correctErrors gives a
 * way to a response that always builds by supplying a default version made by
 * ServiceTemplateVersion's own correctErrors. copy starts from Builder(this), so a block can
 * replace the version. equals, hashCode and toString all delegate to that single field.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The detailed data of the requested service template version.
 */
public class GetServiceTemplateVersionResponse private constructor(builder: Builder) {
    public val serviceTemplateVersion: ServiceTemplateVersion = requireNotNull(builder.serviceTemplateVersion) { "A non-null value must be provided for serviceTemplateVersion" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetServiceTemplateVersionResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetServiceTemplateVersionResponse(")
        append("serviceTemplateVersion=$serviceTemplateVersion")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = serviceTemplateVersion.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetServiceTemplateVersionResponse

        if (serviceTemplateVersion != other.serviceTemplateVersion) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetServiceTemplateVersionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var serviceTemplateVersion: ServiceTemplateVersion? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetServiceTemplateVersionResponse) : this() {
            // Assigns the reference, so the Builder and the source response share one
            // ServiceTemplateVersion object.
            this.serviceTemplateVersion = x.serviceTemplateVersion
        }

        @PublishedApi
        internal fun build(): GetServiceTemplateVersionResponse = GetServiceTemplateVersionResponse(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // The nested correctErrors runs before build(), so the default's own required fields
            // are filled first.
            if (serviceTemplateVersion == null) serviceTemplateVersion = ServiceTemplateVersion.Builder().correctErrors().build()
            return this
        }
    }
}
