/*
 * Holds the optional service returned after an update and is built only through the nested
 * Builder. Both invoke and copy run a lambda against a Builder and then call build, which hands
 * the builder to the private constructor. The constructor reads each field once, so later changes
 * to the builder do not reach the object already built. Equality, the hash code and the text form
 * all depend on service alone.
 */
package aws.sdk.kotlin.services.proton.model

public class UpdateServiceResponse private constructor(builder: Builder) {
    public val service: aws.sdk.kotlin.services.proton.model.Service? = builder.service

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.proton.model.UpdateServiceResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateServiceResponse(")
        append("service=$service")
        append(")")
    }

    override fun hashCode(): Int {
        // A null service hashes to 0, so two responses without a service compare equal and share a
        // hash.
        var result = service?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means that only another UpdateServiceResponse can be equal.
        if (other == null || this::class != other::class) return false

        other as UpdateServiceResponse

        if (service != other.service) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.proton.model.UpdateServiceResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The detailed data of the updated service.
         */
        public var service: aws.sdk.kotlin.services.proton.model.Service? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.proton.model.UpdateServiceResponse) : this() {
            this.service = x.service
        }

        /**
         * The detailed data of the updated service.
         */
        public inline fun service(block: aws.sdk.kotlin.services.proton.model.Service.Builder.() -> kotlin.Unit) {
            // Builds a fresh Service from the lambda and replaces any earlier value instead of
            // editing it.
            this.service = aws.sdk.kotlin.services.proton.model.Service.invoke(block)
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.proton.model.UpdateServiceResponse = UpdateServiceResponse(this)

        // Returns the builder unchanged because service may stay null.
        internal fun correctErrors(): Builder = this
    }
}
