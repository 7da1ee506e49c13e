package aws.sdk.kotlin.services.proton.model

/**
 * The engine that provisioned a resource.
 */
public sealed class ProvisionedResourceEngine {
    /**
     * The wire string. fromValue maps it back, so each object's value must stay unique and match
     * its branch there, or a round trip yields SdkUnknown.
     */
    public abstract val value: kotlin.String

    public object Cloudformation : ProvisionedResourceEngine() {
        override val value: kotlin.String = "CLOUDFORMATION"
        /**
         * This gives the Kotlin name, not the wire value. Code that sends or stores the engine
         * should read value instead.
         */
        override fun toString(): kotlin.String = "Cloudformation"
    }

    public object Terraform : ProvisionedResourceEngine() {
        override val value: kotlin.String = "TERRAFORM"
        override fun toString(): kotlin.String = "Terraform"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ProvisionedResourceEngine() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): ProvisionedResourceEngine = when (value) {
            "CLOUDFORMATION" -> Cloudformation
            "TERRAFORM" -> Terraform
            else -> SdkUnknown(value)
        }

        public fun values(): List<ProvisionedResourceEngine> = values

        /**
         * This holds only the known objects and never an SdkUnknown. It is built once, on first
         * use.
         */
        private val values: List<ProvisionedResourceEngine> by lazy {
            listOf(
                Cloudformation,
                Terraform,
            )
        }
    }
}
