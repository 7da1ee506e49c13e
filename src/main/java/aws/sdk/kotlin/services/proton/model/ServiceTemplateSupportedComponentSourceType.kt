package aws.sdk.kotlin.services.proton.model

/**
 * The component source that a service template version supports.
 */
public sealed class ServiceTemplateSupportedComponentSourceType {
    /**
     * This is the wire string. For SdkUnknown it is the raw string exactly as received.
     */
    public abstract val value: kotlin.String

    public object DirectlyDefined : ServiceTemplateSupportedComponentSourceType() {
        override val value: kotlin.String = "DIRECTLY_DEFINED"
        /**
         * toString gives the Kotlin name, not the wire value, so use value when serializing.
         */
        override fun toString(): kotlin.String = "DirectlyDefined"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ServiceTemplateSupportedComponentSourceType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): ServiceTemplateSupportedComponentSourceType = when (value) {
            "DIRECTLY_DEFINED" -> DirectlyDefined
            else -> SdkUnknown(value)
        }

        /**
         * Lists the known variants only; SdkUnknown is never included.
         */
        public fun values(): List<ServiceTemplateSupportedComponentSourceType> = values

        /**
         * The list is built on first access and then reused.
         */
        private val values: List<ServiceTemplateSupportedComponentSourceType> by lazy {
            listOf(
                DirectlyDefined,
            )
        }
    }
}
