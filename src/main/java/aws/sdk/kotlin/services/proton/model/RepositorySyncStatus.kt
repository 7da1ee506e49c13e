package aws.sdk.kotlin.services.proton.model

/**
 * The status of a repository sync attempt.
 */
public sealed class RepositorySyncStatus {
    /**
     * The wire string. fromValue matches it exactly and case-sensitively.
     */
    public abstract val value: kotlin.String

    public object Failed : RepositorySyncStatus() {
        override val value: kotlin.String = "FAILED"
        override fun toString(): kotlin.String = "Failed"
    }

    public object Initiated : RepositorySyncStatus() {
        override val value: kotlin.String = "INITIATED"
        override fun toString(): kotlin.String = "Initiated"
    }

    /**
     * The wire form is IN_PROGRESS with an underscore, while toString gives InProgress.
     */
    public object InProgress : RepositorySyncStatus() {
        override val value: kotlin.String = "IN_PROGRESS"
        override fun toString(): kotlin.String = "InProgress"
    }

    public object Queued : RepositorySyncStatus() {
        override val value: kotlin.String = "QUEUED"
        override fun toString(): kotlin.String = "Queued"
    }

    public object Succeeded : RepositorySyncStatus() {
        override val value: kotlin.String = "SUCCEEDED"
        override fun toString(): kotlin.String = "Succeeded"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : RepositorySyncStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): RepositorySyncStatus = when (value) {
            "FAILED" -> Failed
            "INITIATED" -> Initiated
            "IN_PROGRESS" -> InProgress
            "QUEUED" -> Queued
            "SUCCEEDED" -> Succeeded
            else -> SdkUnknown(value)
        }

        public fun values(): List<RepositorySyncStatus> = values

        /**
         * The order follows the declarations, which are alphabetical, and not any order of sync
         * progress.
         */
        private val values: List<RepositorySyncStatus> by lazy {
            listOf(
                Failed,
                Initiated,
                InProgress,
                Queued,
                Succeeded,
            )
        }
    }
}
