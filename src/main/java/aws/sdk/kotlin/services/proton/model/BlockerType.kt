package aws.sdk.kotlin.services.proton.model

/**
 * The kind of a sync blocker.
 */
public sealed class BlockerType {
    /**
     * value holds the wire string, for example "AUTOMATED". toString prints the member name
     * instead.
     */
    public abstract val value: kotlin.String

    public object Automated : BlockerType() {
        override val value: kotlin.String = "AUTOMATED"
        override fun toString(): kotlin.String = "Automated"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : BlockerType() {
        /**
         * Data class equality means fromValue("X") == fromValue("X") for any unknown "X".
         */
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): BlockerType = when (value) {
            "AUTOMATED" -> Automated
            else -> SdkUnknown(value)
        }

        /**
         * Contains only Automated. Values built from unknown strings are never listed.
         */
        public fun values(): List<BlockerType> = values

        private val values: List<BlockerType> by lazy {
            listOf(
                Automated,
            )
        }
    }
}
