package aws.sdk.kotlin.services.proton.model

/**
 * The status of a sync blocker.
 */
public sealed class BlockerStatus {
    /**
     * value is the string sent over the wire. toString gives the Kotlin name, so Active has value
     * "ACTIVE" but prints "Active".
     */
    public abstract val value: kotlin.String

    public object Active : BlockerStatus() {
        override val value: kotlin.String = "ACTIVE"
        override fun toString(): kotlin.String = "Active"
    }

    public object Resolved : BlockerStatus() {
        override val value: kotlin.String = "RESOLVED"
        override fun toString(): kotlin.String = "Resolved"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : BlockerStatus() {
        /**
         * Because this is a data class, two SdkUnknown values with the same string are equal.
         */
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): BlockerStatus = when (value) {
            "ACTIVE" -> Active
            "RESOLVED" -> Resolved
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the known members. SdkUnknown never appears here.
         */
        public fun values(): List<BlockerStatus> = values

        private val values: List<BlockerStatus> by lazy {
            listOf(
                Active,
                Resolved,
            )
        }
    }
}
