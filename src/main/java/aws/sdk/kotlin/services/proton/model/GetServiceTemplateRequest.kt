package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * @sdk.generated
 */
public class GetServiceTemplateRequest private constructor(builder: Builder) {
    /**
     * The name of the service template that's requested.
     */
    public val name: String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * Returns a string representation of this object.
     */
    public override fun toString(): String = buildString {
        append("GetServiceTemplateRequest(")
        append("name=$name")
        append(")")
    }

    /**
     * Generate a hash code for this object.
     */
    public override fun hashCode(): Int {
        var result = name.hashCode()
        return result
    }

    /**
     * Determines whether two objects are equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetServiceTemplateRequest

        if (name != other.name) return false

        return true
    }

    /**
     * Create a copy of this instance with the given modifications applied.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetServiceTemplateRequest = Builder(this).apply(block).build()

    public companion object {
        /**
         * Create a builder with DSL initialization and build the instance
         */
        public operator fun invoke(block: Builder.() -> Unit): GetServiceTemplateRequest = Builder().apply(block).build()
    }

    /**
     * A builder for [GetServiceTemplateRequest]
     */
    @SdkDsl
    public class Builder {
        /**
         * The name of the service template that's requested.
         */
        public var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetServiceTemplateRequest) : this() {
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): GetServiceTemplateRequest = GetServiceTemplateRequest(this)

        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            return this
        }
    }
}
