package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * @sdk.generated
 */
public class GetServiceSyncConfigRequest private constructor(builder: Builder) {
    /**
     * The name of the service with the service sync config detail data that's requested.
     */
    public val serviceName: String = requireNotNull(builder.serviceName) { "A non-null value must be provided for serviceName" }

    /**
     * Returns a string representation of this object.
     */
    public override fun toString(): String = buildString {
        append("GetServiceSyncConfigRequest(")
        append("serviceName=$serviceName")
        append(")")
    }

    /**
     * Generate a hash code for this object.
     */
    public override fun hashCode(): Int {
        var result = serviceName.hashCode()
        return result
    }

    /**
     * Determines whether two objects are equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetServiceSyncConfigRequest

        if (serviceName != other.serviceName) return false

        return true
    }

    /**
     * Create a copy of this instance with the given modifications applied.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetServiceSyncConfigRequest = Builder(this).apply(block).build()

    public companion object {
        /**
         * Create a builder with DSL initialization and build the instance
         */
        public operator fun invoke(block: Builder.() -> Unit): GetServiceSyncConfigRequest = Builder().apply(block).build()
    }

    /**
     * A builder for [GetServiceSyncConfigRequest]
     */
    @SdkDsl
    public class Builder {
        /**
         * The name of the service with the service sync config detail data that's requested.
         */
        public var serviceName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetServiceSyncConfigRequest) : this() {
            this.serviceName = x.serviceName
        }

        @PublishedApi
        internal fun build(): GetServiceSyncConfigRequest = GetServiceSyncConfigRequest(this)

        internal fun correctErrors(): Builder {
            if (serviceName == null) serviceName = ""
            return this
        }
    }
}
