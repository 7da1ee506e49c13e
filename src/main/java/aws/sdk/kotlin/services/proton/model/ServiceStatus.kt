/*
 * Maps the status strings used on the wire to a closed set of singleton objects, with a catch-all
 * data class for any string not in that set. `fromValue` parses a string by exact match and never
 * fails: an unrecognised string becomes `SdkUnknown`, which keeps the raw text so it can be
 * written back unchanged. Each object's `value` holds its wire string, while `toString` gives the
 * Kotlin name instead. The companion's `values()` returns the fourteen known objects in
 * declaration order and never includes `SdkUnknown`.
 */
package aws.sdk.kotlin.services.proton.model

public sealed class ServiceStatus {
    /**
     * The exact wire string; for every known object, `fromValue(x.value)` returns that same
     * object. For `SdkUnknown`, a value that matches a known string parses back to the known
     * object, so `SdkUnknown("ACTIVE")` becomes `Active`.
     */
    public abstract val value: kotlin.String

    /**
     * Each status is an `object`, so there is one instance per status and `==` comparisons and
     * `when` branches on it are exact.
     */
    public object Active : ServiceStatus() {
        override val value: kotlin.String = "ACTIVE"

        /**
         * Returns the Kotlin name, not the wire value, so serialization must use `value` and not
         * `toString()`.
         */
        override fun toString(): kotlin.String = "Active"
    }

    public object CreateFailed : ServiceStatus() {
        override val value: kotlin.String = "CREATE_FAILED"

        override fun toString(): kotlin.String = "CreateFailed"
    }

    public object CreateFailedCleanupComplete : ServiceStatus() {
        override val value: kotlin.String = "CREATE_FAILED_CLEANUP_COMPLETE"

        override fun toString(): kotlin.String = "CreateFailedCleanupComplete"
    }

    public object CreateFailedCleanupFailed : ServiceStatus() {
        override val value: kotlin.String = "CREATE_FAILED_CLEANUP_FAILED"

        override fun toString(): kotlin.String = "CreateFailedCleanupFailed"
    }

    public object CreateFailedCleanupInProgress : ServiceStatus() {
        override val value: kotlin.String = "CREATE_FAILED_CLEANUP_IN_PROGRESS"

        override fun toString(): kotlin.String = "CreateFailedCleanupInProgress"
    }

    public object CreateInProgress : ServiceStatus() {
        override val value: kotlin.String = "CREATE_IN_PROGRESS"

        override fun toString(): kotlin.String = "CreateInProgress"
    }

    public object DeleteFailed : ServiceStatus() {
        override val value: kotlin.String = "DELETE_FAILED"

        override fun toString(): kotlin.String = "DeleteFailed"
    }

    public object DeleteInProgress : ServiceStatus() {
        override val value: kotlin.String = "DELETE_IN_PROGRESS"

        override fun toString(): kotlin.String = "DeleteInProgress"
    }

    public object UpdateCompleteCleanupFailed : ServiceStatus() {
        override val value: kotlin.String = "UPDATE_COMPLETE_CLEANUP_FAILED"

        override fun toString(): kotlin.String = "UpdateCompleteCleanupFailed"
    }

    public object UpdateFailed : ServiceStatus() {
        override val value: kotlin.String = "UPDATE_FAILED"

        override fun toString(): kotlin.String = "UpdateFailed"
    }

    public object UpdateFailedCleanupComplete : ServiceStatus() {
        override val value: kotlin.String = "UPDATE_FAILED_CLEANUP_COMPLETE"

        override fun toString(): kotlin.String = "UpdateFailedCleanupComplete"
    }

    public object UpdateFailedCleanupFailed : ServiceStatus() {
        override val value: kotlin.String = "UPDATE_FAILED_CLEANUP_FAILED"

        override fun toString(): kotlin.String = "UpdateFailedCleanupFailed"
    }

    public object UpdateFailedCleanupInProgress : ServiceStatus() {
        override val value: kotlin.String = "UPDATE_FAILED_CLEANUP_IN_PROGRESS"

        override fun toString(): kotlin.String = "UpdateFailedCleanupInProgress"
    }

    public object UpdateInProgress : ServiceStatus() {
        override val value: kotlin.String = "UPDATE_IN_PROGRESS"

        override fun toString(): kotlin.String = "UpdateInProgress"
    }

    /**
     * A data class, so two `SdkUnknown` holding the same string are equal and hash alike, but a
     * directly built `SdkUnknown("ACTIVE")` is not equal to `Active`.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ServiceStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is case sensitive and exact, so "active" or " ACTIVE" yields `SdkUnknown`
         * holding that text. No input throws, and each unmatched string, the empty one included,
         * goes to the `else` branch.
         */
        public fun fromValue(value: kotlin.String): ServiceStatus = when (value) {
            "ACTIVE" -> Active
            "CREATE_FAILED" -> CreateFailed
            "CREATE_FAILED_CLEANUP_COMPLETE" -> CreateFailedCleanupComplete
            "CREATE_FAILED_CLEANUP_FAILED" -> CreateFailedCleanupFailed
            "CREATE_FAILED_CLEANUP_IN_PROGRESS" -> CreateFailedCleanupInProgress
            "CREATE_IN_PROGRESS" -> CreateInProgress
            "DELETE_FAILED" -> DeleteFailed
            "DELETE_IN_PROGRESS" -> DeleteInProgress
            "UPDATE_COMPLETE_CLEANUP_FAILED" -> UpdateCompleteCleanupFailed
            "UPDATE_FAILED" -> UpdateFailed
            "UPDATE_FAILED_CLEANUP_COMPLETE" -> UpdateFailedCleanupComplete
            "UPDATE_FAILED_CLEANUP_FAILED" -> UpdateFailedCleanupFailed
            "UPDATE_FAILED_CLEANUP_IN_PROGRESS" -> UpdateFailedCleanupInProgress
            "UPDATE_IN_PROGRESS" -> UpdateInProgress
            else -> SdkUnknown(value)
        }

        /**
         * All known values of this type.
         */
        public fun values(): kotlin.collections.List<ServiceStatus> = values

        /**
         * Built on first access by `lazy`, whose default mode synchronizes initialization. A new
         * status object has to be added both here and in `fromValue`, or it will be missing from
         * `values()` or never parsed.
         */
        private val values: kotlin.collections.List<ServiceStatus> by lazy {
            listOf(
                Active,
                CreateFailed,
                CreateFailedCleanupComplete,
                CreateFailedCleanupFailed,
                CreateFailedCleanupInProgress,
                CreateInProgress,
                DeleteFailed,
                DeleteInProgress,
                UpdateCompleteCleanupFailed,
                UpdateFailed,
                UpdateFailedCleanupComplete,
                UpdateFailedCleanupFailed,
                UpdateFailedCleanupInProgress,
                UpdateInProgress,
            )
        }
    }
}
