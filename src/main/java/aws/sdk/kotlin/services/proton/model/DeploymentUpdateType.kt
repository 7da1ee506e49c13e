package aws.sdk.kotlin.services.proton.model

/**
 * The deployment type of an update.
 */
public sealed class DeploymentUpdateType {
    /**
     * The string exchanged on the wire. toString gives the Kotlin name instead, so MinorVersion
     * prints "MinorVersion" while its value is "MINOR_VERSION".
     */
    public abstract val value: kotlin.String

    public object CurrentVersion : DeploymentUpdateType() {
        override val value: kotlin.String = "CURRENT_VERSION"
        override fun toString(): kotlin.String = "CurrentVersion"
    }

    public object MajorVersion : DeploymentUpdateType() {
        override val value: kotlin.String = "MAJOR_VERSION"
        override fun toString(): kotlin.String = "MajorVersion"
    }

    public object MinorVersion : DeploymentUpdateType() {
        override val value: kotlin.String = "MINOR_VERSION"
        override fun toString(): kotlin.String = "MinorVersion"
    }

    /**
     * A known variant with wire value "NONE". It is distinct from SdkUnknown and from an unset
     * field.
     */
    public object None : DeploymentUpdateType() {
        override val value: kotlin.String = "NONE"
        override fun toString(): kotlin.String = "None"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : DeploymentUpdateType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): DeploymentUpdateType = when (value) {
            "CURRENT_VERSION" -> CurrentVersion
            "MAJOR_VERSION" -> MajorVersion
            "MINOR_VERSION" -> MinorVersion
            "NONE" -> None
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the four known variants; SdkUnknown never appears. The list is built once, on
         * first use.
         */
        public fun values(): List<DeploymentUpdateType> = values

        private val values: List<DeploymentUpdateType> by lazy {
            listOf(
                CurrentVersion,
                MajorVersion,
                MinorVersion,
                None,
            )
        }
    }
}
