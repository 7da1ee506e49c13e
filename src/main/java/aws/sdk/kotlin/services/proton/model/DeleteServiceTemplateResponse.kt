/*
 * Holds one optional ServiceTemplate in an immutable object whose only mutable stage is the nested
 * Builder. Instances come from the invoke factory or copy(), and both call build(), which passes
 * the Builder to the private constructor. Because the single field is nullable, build() has
 * nothing to reject.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The detailed data of the service template being deleted.
 */
public class DeleteServiceTemplateResponse private constructor(builder: Builder) {
    public val serviceTemplate: ServiceTemplate? = builder.serviceTemplate

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteServiceTemplateResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteServiceTemplateResponse(")
        append("serviceTemplate=$serviceTemplate")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null serviceTemplate hashes to 0. Otherwise the result is the field's own hash, so it
        // agrees with equals.
        var result = serviceTemplate?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteServiceTemplateResponse

        if (serviceTemplate != other.serviceTemplate) return false

        return true
    }

    /**
     * Builder(this) seeds the Builder with serviceTemplate before the block runs, so the block
     * changes only what it assigns.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteServiceTemplateResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        // Starts as null, and build() keeps null if the caller never assigns a value.
        public var serviceTemplate: ServiceTemplate? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteServiceTemplateResponse) : this() {
            this.serviceTemplate = x.serviceTemplate
        }

        @PublishedApi
        internal fun build(): DeleteServiceTemplateResponse = DeleteServiceTemplateResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
