package aws.sdk.kotlin.services.proton.model

/**
 * The kind of a template.
 */
public sealed class TemplateType {
    /**
     * Holds the wire string, such as ENVIRONMENT; toString gives the Kotlin name, such as
     * Environment.
     */
    public abstract val value: kotlin.String

    public object Environment : TemplateType() {
        override val value: kotlin.String = "ENVIRONMENT"
        override fun toString(): kotlin.String = "Environment"
    }

    public object Service : TemplateType() {
        override val value: kotlin.String = "SERVICE"
        override fun toString(): kotlin.String = "Service"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : TemplateType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): TemplateType = when (value) {
            "ENVIRONMENT" -> Environment
            "SERVICE" -> Service
            else -> SdkUnknown(value)
        }

        /**
         * Returns only the known variants, never SdkUnknown. The list is built lazily on first
         * call and then reused.
         */
        public fun values(): List<TemplateType> = values

        private val values: List<TemplateType> by lazy {
            listOf(
                Environment,
                Service,
            )
        }
    }
}
