package aws.sdk.kotlin.services.proton.model

/**
 * The kind of resources that a repository syncs.
 */
public sealed class SyncType {
    /**
     * This is the wire string; toString gives the Kotlin name instead.
     */
    public abstract val value: kotlin.String

    /**
     * Each known variant is a single object, so fromValue always returns the same instance for the
     * same string.
     */
    public object TemplateSync : SyncType() {
        override val value: kotlin.String = "TEMPLATE_SYNC"
        override fun toString(): kotlin.String = "TemplateSync"
    }

    public object ServiceSync : SyncType() {
        override val value: kotlin.String = "SERVICE_SYNC"
        override fun toString(): kotlin.String = "ServiceSync"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : SyncType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): SyncType = when (value) {
            "TEMPLATE_SYNC" -> TemplateSync
            "SERVICE_SYNC" -> ServiceSync
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the known variants, never SdkUnknown. The list is built once, on first call.
         */
        public fun values(): List<SyncType> = values

        private val values: List<SyncType> by lazy {
            listOf(
                TemplateSync,
                ServiceSync,
            )
        }
    }
}
