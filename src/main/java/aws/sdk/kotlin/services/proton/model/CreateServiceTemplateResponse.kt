/*
 * Wraps the service template returned after creation in an immutable object made through the
 * nested Builder. serviceTemplate is required, so build() throws IllegalArgumentException when it
 * is null, and equals, hashCode and toString depend on it alone.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The service template detail data that's returned by Proton.
 */
public class CreateServiceTemplateResponse private constructor(builder: Builder) {
    /**
     * Non-null, so CreateServiceTemplateResponse {} with an empty lambda throws; correctErrors is
     * what lets an empty builder build.
     */
    public val serviceTemplate: ServiceTemplate = requireNotNull(builder.serviceTemplate) { "A non-null value must be provided for serviceTemplate" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateServiceTemplateResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateServiceTemplateResponse(")
        append("serviceTemplate=$serviceTemplate")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // No null fallback is needed, because the constructor has already rejected a null
        // serviceTemplate.
        var result = serviceTemplate.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateServiceTemplateResponse

        if (serviceTemplate != other.serviceTemplate) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateServiceTemplateResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var serviceTemplate: ServiceTemplate? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateServiceTemplateResponse) : this() {
            this.serviceTemplate = x.serviceTemplate
        }

        @PublishedApi
        internal fun build(): CreateServiceTemplateResponse = CreateServiceTemplateResponse(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // The placeholder comes from a fresh ServiceTemplate builder run through its own
            // correctErrors before build, so this fill relies on that nested method to make build
            // succeed.
            if (serviceTemplate == null) serviceTemplate = ServiceTemplate.Builder().correctErrors().build()
            return this
        }
    }
}
