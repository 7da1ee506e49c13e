package aws.sdk.kotlin.services.proton.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An object that includes the blockers and additional details for a stalled sync configuration. It can include
 * sync blocker reports for both the service instance and the service.
 */
public class ServiceSyncBlockerSummary private constructor(builder: Builder) {
    /**
     * A list of sync blockers that are managed on a service level.
     */
    public val latestBlockers: List<SyncBlocker>? = builder.latestBlockers

    /**
     * The name of the service instance that's stalling a sync.
     */
    public val serviceInstanceName: String? = builder.serviceInstanceName

    /**
     * The name of the service that's stalling a sync.
     */
    public val serviceName: String = requireNotNull(builder.serviceName) { "A non-null value must be provided for serviceName" }

    public companion object {
        /**
         * build() throws IllegalArgumentException when block leaves serviceName null.
         */
        public operator fun invoke(block: Builder.() -> Unit): ServiceSyncBlockerSummary = Builder().apply(block).build()
    }

    override fun toString(): String =
        buildString {
            append("ServiceSyncBlockerSummary(")
            append("latestBlockers=$latestBlockers,")
            append("serviceInstanceName=$serviceInstanceName,")
            append("serviceName=$serviceName")
            append(")")
        }

    override fun hashCode(): Int {
        var result = latestBlockers?.hashCode() ?: 0
        result = 31 * result + (serviceInstanceName?.hashCode() ?: 0)
        result = 31 * result + (serviceName.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so only instances of this very class can be equal.
        if (other == null || this::class != other::class) return false

        other as ServiceSyncBlockerSummary

        if (latestBlockers != other.latestBlockers) return false
        if (serviceInstanceName != other.serviceInstanceName) return false
        if (serviceName != other.serviceName) return false

        return true
    }

    /**
     * Starts from this object's values, applies block, then rebuilds, so the serviceName check
     * still runs. The latestBlockers list is shared by reference, not copied.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ServiceSyncBlockerSummary {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @SdkDsl
    public class Builder {
        /**
         * A list of sync blockers that are managed on a service level.
         */
        public var latestBlockers: List<SyncBlocker>? = null

        /**
         * The name of the service instance that's stalling a sync.
         */
        public var serviceInstanceName: String? = null

        /**
         * The name of the service that's stalling a sync.
         */
        public var serviceName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ServiceSyncBlockerSummary) : this() {
            this.latestBlockers = x.latestBlockers
            this.serviceInstanceName = x.serviceInstanceName
            this.serviceName = x.serviceName
        }

        @PublishedApi
        internal fun build(): ServiceSyncBlockerSummary = ServiceSyncBlockerSummary(this)

        /**
         * Replaces a missing serviceName with "" so build() passes its non-null check instead of
         * throwing. latestBlockers and serviceInstanceName may stay null.
         */
        internal fun correctErrors(): Builder {
            if (serviceName == null) serviceName = ""
            return this
        }
    }
}
