/*
 * Holds the required name of a service to delete, as an immutable request. The companion invoke
 * and copy both configure a Builder and call build. The private constructor rejects a Builder
 * whose name is null.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Deletes a service, with its instances and pipeline.
 */
public class DeleteServiceRequest private constructor(builder: Builder) {
    /**
     * A missing name raises IllegalArgumentException with this message; any non-null string is
     * accepted, even an empty one.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteServiceRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteServiceRequest(")
        append("name=$name")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = name.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteServiceRequest

        if (name != other.name) return false

        return true
    }

    /**
     * Starts from this request's name, so the block only needs to change what differs.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteServiceRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var name: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteServiceRequest) : this() {
            this.name = x.name
        }

        @PublishedApi
        internal fun build(): DeleteServiceRequest = DeleteServiceRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Leaves a name that is already set untouched, replaces a null name with an empty
            // string, and returns this Builder.
            if (name == null) name = ""
            return this
        }
    }
}
