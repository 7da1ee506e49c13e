package aws.sdk.kotlin.services.proton.model

/**
 * The kind of update applied when deploying a component.
 */
public sealed class ComponentDeploymentUpdateType {
    public abstract val value: String

    public object CurrentVersion : ComponentDeploymentUpdateType() {
        override val value: String = "CURRENT_VERSION"
        override fun toString(): String = "CurrentVersion"
    }

    public object None : ComponentDeploymentUpdateType() {
        override val value: String = "NONE"
        override fun toString(): String = "None"
    }

    /**
     * An unknown variant that was not recognized by an outdated version of the SDK.
     *
     * @property value the raw string value associated with the unknown variant
     */
    public data class SdkUnknown(override val value: kotlin.String) : ComponentDeploymentUpdateType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
        /**
         * Two SdkUnknown values are equal exactly when their raw strings match.
         */
        override fun hashCode(): kotlin.Int = value.hashCode()
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is SdkUnknown) return false

            other as SdkUnknown

            if (value != other.value) return false

            return true
        }
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws. For example, "NONE" gives
         * None, but "none" gives SdkUnknown("none"), keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): ComponentDeploymentUpdateType = when(value) {
            "CURRENT_VERSION" -> CurrentVersion
            "NONE" -> None
            else -> SdkUnknown(value)
        }

        public fun values(): List<ComponentDeploymentUpdateType> = values

        /**
         * Lists only the known variants. SdkUnknown never appears here.
         */
        private val values: List<ComponentDeploymentUpdateType> by lazy {
            listOf(
              CurrentVersion,
              None,
            )
        }
    }
}
