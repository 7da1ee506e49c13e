package aws.sdk.kotlin.services.proton.model

/**
 * Whether provisioning is managed by the customer.
 */
public sealed class Provisioning {
    /**
     * The wire string. It must equal the string in the CUSTOMER_MANAGED branch of fromValue, or
     * parsing it back yields SdkUnknown.
     */
    public abstract val value: kotlin.String

    public object CustomerManaged : Provisioning() {
        override val value: kotlin.String = "CUSTOMER_MANAGED"
        override fun toString(): kotlin.String = "CustomerManaged"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : Provisioning() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): Provisioning = when (value) {
            "CUSTOMER_MANAGED" -> CustomerManaged
            else -> SdkUnknown(value)
        }

        public fun values(): List<Provisioning> = values

        /**
         * CustomerManaged is the only entry. SdkUnknown instances made by fromValue never appear
         * here.
         */
        private val values: List<Provisioning> by lazy {
            listOf(
                CustomerManaged,
            )
        }
    }
}
