/*
 * Wraps the component returned by an update in one optional field. Nothing is checked in the
 * constructor, so an empty Builder builds a response with a null component. Equality and hashing
 * delegate to Component when a component is present.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The detailed data of the updated component, or none when it has none.
 */
public class UpdateComponentResponse private constructor(builder: Builder) {
    /**
     * May be null; readers must handle a response that carries no component.
     */
    public val component: Component? = builder.component

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateComponentResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateComponentResponse(")
        append("component=$component")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null component hashes to 0.
        var result = component?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateComponentResponse

        // Two responses that both lack a component compare equal.
        if (component != other.component) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateComponentResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var component: Component? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateComponentResponse) : this() {
            this.component = x.component
        }

        @PublishedApi
        internal fun build(): UpdateComponentResponse = UpdateComponentResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            // Returns the Builder unchanged, because the one field accepts null.
            return this
        }
    }
}
