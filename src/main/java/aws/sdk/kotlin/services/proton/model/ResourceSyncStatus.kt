package aws.sdk.kotlin.services.proton.model

/**
 * The status of a resource sync attempt.
 */
public sealed class ResourceSyncStatus {
    /**
     * This is the wire string. toString gives the Kotlin name instead: Failed.value is FAILED but
     * Failed prints as Failed.
     */
    public abstract val value: kotlin.String

    public object Failed : ResourceSyncStatus() {
        override val value: kotlin.String = "FAILED"
        override fun toString(): kotlin.String = "Failed"
    }

    public object Initiated : ResourceSyncStatus() {
        override val value: kotlin.String = "INITIATED"
        override fun toString(): kotlin.String = "Initiated"
    }

    public object InProgress : ResourceSyncStatus() {
        override val value: kotlin.String = "IN_PROGRESS"
        override fun toString(): kotlin.String = "InProgress"
    }

    public object Succeeded : ResourceSyncStatus() {
        override val value: kotlin.String = "SUCCEEDED"
        override fun toString(): kotlin.String = "Succeeded"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ResourceSyncStatus() {
        /**
         * Unlike the objects above, equality here is by value, so two SdkUnknown with the same
         * string are equal.
         */
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): ResourceSyncStatus = when (value) {
            "FAILED" -> Failed
            "INITIATED" -> Initiated
            "IN_PROGRESS" -> InProgress
            "SUCCEEDED" -> Succeeded
            else -> SdkUnknown(value)
        }

        /**
         * Holds only the four known statuses and never includes SdkUnknown. The list is built
         * once, on first use.
         */
        public fun values(): List<ResourceSyncStatus> = values

        private val values: List<ResourceSyncStatus> by lazy {
            listOf(
                Failed,
                Initiated,
                InProgress,
                Succeeded,
            )
        }
    }
}
