/*
 * Maps a deployment status between its wire string and a closed set of eight singleton objects,
 * with one SdkUnknown data class for any other string. Each object pairs an upper-case value with
 * a toString that returns its Kotlin name. fromValue converts a string to an object, and values()
 * lists the known objects. The singletons compare by identity, while SdkUnknown instances are
 * equal when their strings are equal.
 */
package aws.sdk.kotlin.services.proton.model

/**
 * The status of a deployment.
 */
public sealed class DeploymentStatus {
    /**
     * fromValue matches on this string. InProgress.value is "IN_PROGRESS", and
     * fromValue("IN_PROGRESS") returns that same object, so value and fromValue round-trip for
     * every known status.
     */
    public abstract val value: kotlin.String

    public object Cancelled : DeploymentStatus() {
        override val value: kotlin.String = "CANCELLED"
        /**
         * toString gives the Kotlin name, not the wire string, so code that needs "CANCELLED" must
         * read value.
         */
        override fun toString(): kotlin.String = "Cancelled"
    }

    public object Cancelling : DeploymentStatus() {
        override val value: kotlin.String = "CANCELLING"
        override fun toString(): kotlin.String = "Cancelling"
    }

    public object DeleteComplete : DeploymentStatus() {
        override val value: kotlin.String = "DELETE_COMPLETE"
        override fun toString(): kotlin.String = "DeleteComplete"
    }

    public object DeleteFailed : DeploymentStatus() {
        override val value: kotlin.String = "DELETE_FAILED"
        override fun toString(): kotlin.String = "DeleteFailed"
    }

    public object DeleteInProgress : DeploymentStatus() {
        override val value: kotlin.String = "DELETE_IN_PROGRESS"
        override fun toString(): kotlin.String = "DeleteInProgress"
    }

    public object Failed : DeploymentStatus() {
        override val value: kotlin.String = "FAILED"
        override fun toString(): kotlin.String = "Failed"
    }

    public object InProgress : DeploymentStatus() {
        override val value: kotlin.String = "IN_PROGRESS"
        override fun toString(): kotlin.String = "InProgress"
    }

    public object Succeeded : DeploymentStatus() {
        override val value: kotlin.String = "SUCCEEDED"
        override fun toString(): kotlin.String = "Succeeded"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : DeploymentStatus() {
        /**
         * For example, SdkUnknown("in_progress") prints as SdkUnknown(in_progress), showing the
         * exact string that failed to match.
         */
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): DeploymentStatus = when (value) {
            "CANCELLED" -> Cancelled
            "CANCELLING" -> Cancelling
            "DELETE_COMPLETE" -> DeleteComplete
            "DELETE_FAILED" -> DeleteFailed
            "DELETE_IN_PROGRESS" -> DeleteInProgress
            "FAILED" -> Failed
            "IN_PROGRESS" -> InProgress
            "SUCCEEDED" -> Succeeded
            else -> SdkUnknown(value)
        }

        /**
         * The returned list holds the eight known objects only, never SdkUnknown, and every call
         * returns the same list.
         */
        public fun values(): List<DeploymentStatus> = values

        /**
         * The list is built on first use and reused after that.
         */
        private val values: List<DeploymentStatus> by lazy {
            listOf(
                Cancelled,
                Cancelling,
                DeleteComplete,
                DeleteFailed,
                DeleteInProgress,
                Failed,
                InProgress,
                Succeeded,
            )
        }
    }
}
