package aws.sdk.kotlin.services.proton.model

/**
 * The type of resource that a deployment deploys.
 */
public sealed class DeploymentTargetResourceType {
    /**
     * The string exchanged on the wire. toString gives the Kotlin name instead, so Component
     * prints "Component" while its value is "COMPONENT".
     */
    public abstract val value: kotlin.String

    public object Component : DeploymentTargetResourceType() {
        override val value: kotlin.String = "COMPONENT"
        override fun toString(): kotlin.String = "Component"
    }

    public object Environment : DeploymentTargetResourceType() {
        override val value: kotlin.String = "ENVIRONMENT"
        override fun toString(): kotlin.String = "Environment"
    }

    public object ServiceInstance : DeploymentTargetResourceType() {
        override val value: kotlin.String = "SERVICE_INSTANCE"
        override fun toString(): kotlin.String = "ServiceInstance"
    }

    public object ServicePipeline : DeploymentTargetResourceType() {
        override val value: kotlin.String = "SERVICE_PIPELINE"
        override fun toString(): kotlin.String = "ServicePipeline"
    }

    /**
     * A value that this version of the client does not know, kept as it was received.
     */
    public data class SdkUnknown(override val value: kotlin.String) : DeploymentTargetResourceType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, and it never throws: an unknown string gives
         * SdkUnknown, keeping the raw string.
         */
        public fun fromValue(value: kotlin.String): DeploymentTargetResourceType = when (value) {
            "COMPONENT" -> Component
            "ENVIRONMENT" -> Environment
            "SERVICE_INSTANCE" -> ServiceInstance
            "SERVICE_PIPELINE" -> ServicePipeline
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the four known variants; SdkUnknown never appears. The lazy list is built
         * once, on first use.
         */
        public fun values(): List<DeploymentTargetResourceType> = values

        private val values: List<DeploymentTargetResourceType> by lazy {
            listOf(
                Component,
                Environment,
                ServiceInstance,
                ServicePipeline,
            )
        }
    }
}
