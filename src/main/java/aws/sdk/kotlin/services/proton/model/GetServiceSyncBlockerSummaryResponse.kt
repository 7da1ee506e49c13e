package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl
import kotlin.PublishedApi

/**
 * @sdk.generated
 *
 * Detail data for a service sync blockers.
 */
public class GetServiceSyncBlockerSummaryResponse private constructor(builder: Builder) {
    /**
     * Detail data for the service sync blocker summary.
     */
    public val serviceSyncBlockerSummary: aws.sdk.kotlin.services.proton.model.ServiceSyncBlockerSummary? =
        builder.serviceSyncBlockerSummary

    /**
     * Returns a string representation of this object.
     */
    public override fun toString(): String = buildString {
        append("GetServiceSyncBlockerSummaryResponse(")
        append("serviceSyncBlockerSummary=$serviceSyncBlockerSummary")
        append(")")
    }

    /**
     * Generate a hash code for this object.
     */
    public override fun hashCode(): Int {
        var result = serviceSyncBlockerSummary?.hashCode() ?: 0
        return result
    }

    /**
     * Determines whether two objects are equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetServiceSyncBlockerSummaryResponse

        if (serviceSyncBlockerSummary != other.serviceSyncBlockerSummary) return false

        return true
    }

    /**
     * Create a copy of this instance with the given modifications applied.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetServiceSyncBlockerSummaryResponse = Builder(this).apply(block).build()

    public companion object {
        /**
         * Create a builder with DSL initialization and build the instance
         */
        public operator fun invoke(block: Builder.() -> Unit): GetServiceSyncBlockerSummaryResponse = Builder().apply(block).build()
    }

    /**
     * A builder for [GetServiceSyncBlockerSummaryResponse]
     */
    @SdkDsl
    public class Builder {
        /**
         * Detail data for the service sync blocker summary.
         */
        public var serviceSyncBlockerSummary: aws.sdk.kotlin.services.proton.model.ServiceSyncBlockerSummary? = null

        /**
         * Detail data for the service sync blocker summary.
         */
        public fun serviceSyncBlockerSummary(block: aws.sdk.kotlin.services.proton.model.ServiceSyncBlockerSummary.Builder.() -> Unit) {
            this.serviceSyncBlockerSummary = ServiceSyncBlockerSummary.invoke(block)
        }

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetServiceSyncBlockerSummaryResponse) : this() {
            this.serviceSyncBlockerSummary = x.serviceSyncBlockerSummary
        }

        @PublishedApi
        internal fun build(): GetServiceSyncBlockerSummaryResponse = GetServiceSyncBlockerSummaryResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
