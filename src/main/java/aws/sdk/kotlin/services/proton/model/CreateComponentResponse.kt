/*
 * Wraps the optional Component returned after a component is created, built through a Builder in
 * the same way as the request type. There are no required fields, so build never fails a null
 * check, and equality and hashing depend only on component.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateComponentResponse private constructor(builder: Builder) {
    public val component: Component? = builder.component

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateComponentResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateComponentResponse(")
        append("component=$component")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = component?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateComponentResponse

        if (component != other.component) return false

        return true
    }

    /**
     * The copy keeps the same Component reference unless the block assigns a new one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateComponentResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var component: Component? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateComponentResponse) : this() {
            this.component = x.component
        }

        @PublishedApi
        internal fun build(): CreateComponentResponse = CreateComponentResponse(this)

        // Builds a Component from a nested builder block and stores it, replacing any earlier
        // value.
        public fun component(block: Component.Builder.() -> kotlin.Unit) {
            this.component = Component.invoke(block)
        }

        // Returns the builder unchanged because no field here is required.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
