package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * @sdk.generated
 *
 * Detail data for the requested service sync config.
 */
public class GetServiceSyncConfigResponse private constructor(builder: Builder) {
    /**
     * Detail data for the requested service sync config.
     */
    public val serviceSyncConfig: aws.sdk.kotlin.services.proton.model.ServiceSyncConfig? =
        builder.serviceSyncConfig

    /**
     * Returns a string representation of this object.
     */
    public override fun toString(): String = buildString {
        append("GetServiceSyncConfigResponse(")
        append("serviceSyncConfig=$serviceSyncConfig")
        append(")")
    }

    /**
     * Generate a hash code for this object.
     */
    public override fun hashCode(): Int {
        var result = serviceSyncConfig?.hashCode() ?: 0
        return result
    }

    /**
     * Determines whether two objects are equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetServiceSyncConfigResponse

        if (serviceSyncConfig != other.serviceSyncConfig) return false

        return true
    }

    /**
     * Create a copy of this instance with the given modifications applied.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetServiceSyncConfigResponse = Builder(this).apply(block).build()

    public companion object {
        /**
         * Create a builder with DSL initialization and build the instance
         */
        public operator fun invoke(block: Builder.() -> Unit): GetServiceSyncConfigResponse = Builder().apply(block).build()
    }

    /**
     * A builder for [GetServiceSyncConfigResponse]
     */
    @SdkDsl
    public class Builder {
        /**
         * Detail data for the requested service sync config.
         */
        public var serviceSyncConfig: aws.sdk.kotlin.services.proton.model.ServiceSyncConfig? = null

        /**
         * Detail data for the requested service sync config.
         */
        public fun serviceSyncConfig(block: aws.sdk.kotlin.services.proton.model.ServiceSyncConfig.Builder.() -> Unit) {
            this.serviceSyncConfig = ServiceSyncConfig.invoke(block)
        }

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetServiceSyncConfigResponse) : this() {
            this.serviceSyncConfig = x.serviceSyncConfig
        }

        @PublishedApi
        internal fun build(): GetServiceSyncConfigResponse = GetServiceSyncConfigResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
