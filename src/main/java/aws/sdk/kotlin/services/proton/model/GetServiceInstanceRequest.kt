/*
 * Identifies a service instance by two required strings, name and serviceName, gathered on a
 * mutable Builder and frozen into an immutable request by build(). The private constructor checks
 * both with requireNotNull in declaration order, so with neither set the thrown
 * IllegalArgumentException names name. correctErrors fills only the fields still null, letting
 * build() succeed. equals compares both fields, and copy round-trips through Builder(this), so a
 * block can change one name and keep the other.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Gets detailed data for a service instance.
 */
public class GetServiceInstanceRequest private constructor(builder: Builder) {
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val serviceName: kotlin.String = requireNotNull(builder.serviceName) { "A non-null value must be provided for serviceName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetServiceInstanceRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetServiceInstanceRequest(")
        append("name=$name,")
        append("serviceName=$serviceName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = name.hashCode()
        // Folds the two hashes with multiplier 31: name "a" (97) and serviceName "b" (98) give 31
        // * 97 + 98 = 3105, so swapping the values usually changes the hash.
        result = 31 * result + (serviceName.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetServiceInstanceRequest

        if (name != other.name) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetServiceInstanceRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var name: kotlin.String? = null
        public var serviceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetServiceInstanceRequest) : this() {
            this.name = x.name
            this.serviceName = x.serviceName
        }

        @PublishedApi
        internal fun build(): GetServiceInstanceRequest = GetServiceInstanceRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            if (name == null) name = ""
            if (serviceName == null) serviceName = ""
            return this
        }
    }
}
