/*
 * Holds the service instance returned by an update, as an immutable value with one optional field.
 * The companion invoke and copy both fill a Builder, and build passes it to the private
 * constructor. equals, hashCode and toString rely only on that one field.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The detailed data of the service instance being updated.
 */
public class UpdateServiceInstanceResponse private constructor(builder: Builder) {
    public val serviceInstance: ServiceInstance? = builder.serviceInstance

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateServiceInstanceResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateServiceInstanceResponse(")
        append("serviceInstance=$serviceInstance")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null instance hashes to 0, consistent with equals, which treats two null fields as
        // equal.
        var result = serviceInstance?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The exact class match turns away null and every other type before the cast, so the cast
        // below cannot fail.
        if (other == null || this::class != other::class) return false

        other as UpdateServiceInstanceResponse

        if (serviceInstance != other.serviceInstance) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateServiceInstanceResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var serviceInstance: ServiceInstance? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateServiceInstanceResponse) : this() {
            this.serviceInstance = x.serviceInstance
        }

        @PublishedApi
        internal fun build(): UpdateServiceInstanceResponse = UpdateServiceInstanceResponse(this)

        // Nothing to correct, since no required field has a placeholder.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
