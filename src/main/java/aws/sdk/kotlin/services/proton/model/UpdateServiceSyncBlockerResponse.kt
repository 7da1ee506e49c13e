package aws.sdk.kotlin.services.proton.model

/**
 * Building fails with IllegalArgumentException unless serviceName is set. serviceInstanceName and
 * serviceSyncBlocker may be null.
 */
public class UpdateServiceSyncBlockerResponse private constructor(builder: Builder) {
    /**
     * The name of the service instance that is currently blocking automated rollbacks.
     */
    public val serviceInstanceName: kotlin.String? = builder.serviceInstanceName

    /**
     * The name of the service that's included in the response.
     */
    public val serviceName: kotlin.String = requireNotNull(builder.serviceName) { "A non-null value must be provided for serviceName" }

    /**
     * The detailed data of the service sync blocker.
     */
    public val serviceSyncBlocker: aws.sdk.kotlin.services.proton.model.SyncBlocker? = builder.serviceSyncBlocker

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.proton.model.UpdateServiceSyncBlockerResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateServiceSyncBlockerResponse(")
        append("serviceInstanceName=$serviceInstanceName,")
        append("serviceName=$serviceName,")
        append("serviceSyncBlocker=$serviceSyncBlocker")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so equal objects hash equally. Example: with only serviceName
        // = "a" set, the result is 31 * (31 * 0 + 97) + 0 = 3007.
        var result = serviceInstanceName?.hashCode() ?: 0
        result = 31 * result + (serviceName.hashCode())
        result = 31 * result + (serviceSyncBlocker?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateServiceSyncBlockerResponse

        if (serviceInstanceName != other.serviceInstanceName) return false
        if (serviceName != other.serviceName) return false
        if (serviceSyncBlocker != other.serviceSyncBlocker) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.proton.model.UpdateServiceSyncBlockerResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The name of the service instance that is currently blocking automated rollbacks.
         */
        public var serviceInstanceName: kotlin.String? = null

        /**
         * The name of the service that's included in the response.
         */
        public var serviceName: kotlin.String? = null

        /**
         * The detailed data of the service sync blocker.
         */
        public var serviceSyncBlocker: aws.sdk.kotlin.services.proton.model.SyncBlocker? = null

        @kotlin.PublishedApi
        internal constructor()

        // Seeds the builder with all three fields, so copy keeps whatever its block leaves
        // untouched.
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.proton.model.UpdateServiceSyncBlockerResponse) : this() {
            this.serviceInstanceName = x.serviceInstanceName
            this.serviceName = x.serviceName
            this.serviceSyncBlocker = x.serviceSyncBlocker
        }

        /**
         * The detailed data of the service sync blocker.
         */
        public inline fun serviceSyncBlocker(block: aws.sdk.kotlin.services.proton.model.SyncBlocker.Builder.() -> kotlin.Unit) {
            // Replaces any previously set blocker with one newly built from the block. It does not
            // merge into the old value.
            this.serviceSyncBlocker = aws.sdk.kotlin.services.proton.model.SyncBlocker.invoke(block)
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.proton.model.UpdateServiceSyncBlockerResponse = UpdateServiceSyncBlockerResponse(this)

        // Only serviceName is required, so only it gets an empty-string default.
        // serviceInstanceName and serviceSyncBlocker may stay null.
        internal fun correctErrors(): Builder {
            if (serviceName == null) serviceName = ""
            return this
        }
    }
}
