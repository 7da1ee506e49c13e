/*
 * Holds one optional Service in an immutable object that is built only through the nested Builder.
 * Callers fill a Builder inside a lambda, and build() passes it to the private constructor, which
 * reads the field once. copy() follows the same path, starting from a Builder seeded with the
 * current value. equals, hashCode and toString all depend on that single field.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The detailed data of the service being deleted.
 */
public class DeleteServiceResponse private constructor(builder: Builder) {
    public val service: Service? = builder.service

    public companion object {
        /**
         * Allows the call form DeleteServiceResponse { service = x }. If the block sets nothing,
         * service stays null, and this class accepts that.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteServiceResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteServiceResponse(")
        append("service=$service")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null service hashes to 0, so every empty response hashes the same.
        var result = service?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteServiceResponse

        if (service != other.service) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteServiceResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var service: Service? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteServiceResponse) : this() {
            this.service = x.service
        }

        @PublishedApi
        internal fun build(): DeleteServiceResponse = DeleteServiceResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
