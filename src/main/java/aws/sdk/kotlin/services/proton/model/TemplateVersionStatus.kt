package aws.sdk.kotlin.services.proton.model

/**
 * The status of a template version.
 */
public sealed class TemplateVersionStatus {
    /**
     * This is the exact wire string. fromValue maps it back to the same variant, so value
     * round-trips for known variants and SdkUnknown alike.
     */
    public abstract val value: kotlin.String

    public object Draft : TemplateVersionStatus() {
        override val value: kotlin.String = "DRAFT"
        override fun toString(): kotlin.String = "Draft"
    }

    public object Published : TemplateVersionStatus() {
        override val value: kotlin.String = "PUBLISHED"
        override fun toString(): kotlin.String = "Published"
    }

    public object RegistrationFailed : TemplateVersionStatus() {
        override val value: kotlin.String = "REGISTRATION_FAILED"
        override fun toString(): kotlin.String = "RegistrationFailed"
    }

    public object RegistrationInProgress : TemplateVersionStatus() {
        override val value: kotlin.String = "REGISTRATION_IN_PROGRESS"
        override fun toString(): kotlin.String = "RegistrationInProgress"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : TemplateVersionStatus() {
        /**
         * As a data class, SdkUnknown compares by its string, so two unknown statuses with the
         * same raw value are equal.
         */
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): TemplateVersionStatus = when (value) {
            "DRAFT" -> Draft
            "PUBLISHED" -> Published
            "REGISTRATION_FAILED" -> RegistrationFailed
            "REGISTRATION_IN_PROGRESS" -> RegistrationInProgress
            else -> SdkUnknown(value)
        }

        /**
         * Lists the four known statuses in declaration order, never SdkUnknown. The list is built
         * once, on first call.
         */
        public fun values(): List<TemplateVersionStatus> = values

        private val values: List<TemplateVersionStatus> by lazy {
            listOf(
                Draft,
                Published,
                RegistrationFailed,
                RegistrationInProgress,
            )
        }
    }
}
