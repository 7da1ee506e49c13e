package aws.sdk.kotlin.services.proton.model

/**
 * The status of an environment account connection.
 */
public sealed class EnvironmentAccountConnectionStatus {
    /**
     * The string exchanged on the wire. toString gives the Kotlin name instead, so Pending prints
     * "Pending" while its value is "PENDING".
     */
    public abstract val value: kotlin.String

    public object Connected : EnvironmentAccountConnectionStatus() {
        override val value: kotlin.String = "CONNECTED"
        override fun toString(): kotlin.String = "Connected"
    }

    public object Pending : EnvironmentAccountConnectionStatus() {
        override val value: kotlin.String = "PENDING"
        override fun toString(): kotlin.String = "Pending"
    }

    public object Rejected : EnvironmentAccountConnectionStatus() {
        override val value: kotlin.String = "REJECTED"
        override fun toString(): kotlin.String = "Rejected"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : EnvironmentAccountConnectionStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): EnvironmentAccountConnectionStatus = when (value) {
            "CONNECTED" -> Connected
            "PENDING" -> Pending
            "REJECTED" -> Rejected
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the three known statuses; SdkUnknown never appears. The list is built once,
         * on first use.
         */
        public fun values(): List<EnvironmentAccountConnectionStatus> = values

        private val values: List<EnvironmentAccountConnectionStatus> by lazy {
            listOf(
                Connected,
                Pending,
                Rejected,
            )
        }
    }
}
