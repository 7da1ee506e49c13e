/*
 * Holds one optional ServiceTemplateVersion in an immutable object built only from the nested
 * Builder. The invoke factory creates a fresh Builder, copy() seeds one from this object, and both
 * call build(). equals, hashCode and toString depend on that one field, so two responses are equal
 * exactly when their versions are equal.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The detailed data of the service template version being deleted.
 */
public class DeleteServiceTemplateVersionResponse private constructor(builder: Builder) {
    public val serviceTemplateVersion: ServiceTemplateVersion? = builder.serviceTemplateVersion

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteServiceTemplateVersionResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteServiceTemplateVersionResponse(")
        append("serviceTemplateVersion=$serviceTemplateVersion")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null field gives 0; otherwise the result is the field's own hash, which matches
        // equals.
        var result = serviceTemplateVersion?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteServiceTemplateVersionResponse

        if (serviceTemplateVersion != other.serviceTemplateVersion) return false

        return true
    }

    /**
     * The block may set serviceTemplateVersion to null, and the rebuilt object accepts that,
     * because the field is optional.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteServiceTemplateVersionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var serviceTemplateVersion: ServiceTemplateVersion? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteServiceTemplateVersionResponse) : this() {
            // A reference to x's value is assigned, so copy() with an empty block returns an
            // object equal to x.
            this.serviceTemplateVersion = x.serviceTemplateVersion
        }

        @PublishedApi
        internal fun build(): DeleteServiceTemplateVersionResponse = DeleteServiceTemplateVersionResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
