/*
 * Carries one required service name. The private constructor checks the name with requireNotNull,
 * so build(), the invoke factory and copy() each throw IllegalArgumentException while the
 * Builder's serviceName is still null. The Builder is the only mutable stage, and its nullable
 * field lets the name stay unset until build() runs.
 */
package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Stops a service from syncing.
 */
public class DeleteServiceSyncConfigRequest private constructor(builder: Builder) {
    /**
     * The check runs at construction, so no instance can hold a null serviceName.
     */
    public val serviceName: kotlin.String = requireNotNull(builder.serviceName) { "A non-null value must be provided for serviceName" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteServiceSyncConfigRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteServiceSyncConfigRequest(")
        append("serviceName=$serviceName")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = serviceName.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteServiceSyncConfigRequest

        if (serviceName != other.serviceName) return false

        return true
    }

    /**
     * Setting serviceName = null inside the block makes the rebuilt object fail the same check,
     * and the original object is left unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteServiceSyncConfigRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var serviceName: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteServiceSyncConfigRequest) : this() {
            this.serviceName = x.serviceName
        }

        @PublishedApi
        internal fun build(): DeleteServiceSyncConfigRequest = DeleteServiceSyncConfigRequest(this)

        // Fills each missing required value with a placeholder so build() cannot fail.
        internal fun correctErrors(): Builder {
            // Only a null value is replaced; a name already set, blank or not, is kept as it is.
            if (serviceName == null) serviceName = ""
            return this
        }
    }
}
