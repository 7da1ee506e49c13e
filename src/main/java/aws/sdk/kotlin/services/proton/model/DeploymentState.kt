package aws.sdk.kotlin.services.proton.model

/**
 * The state of a deployment's target resource, before or after the deployment: exactly one member
 * is set, by the kind of resource deployed.
 */
public sealed class DeploymentState {
    /**
     * The state of the component associated with the deployment.
     */
    public data class Component(val value: ComponentState) : DeploymentState()

    /**
     * The state of the environment associated with the deployment.
     */
    public data class Environment(val value: EnvironmentState) : DeploymentState()

    /**
     * The state of the service instance associated with the deployment.
     */
    public data class ServiceInstance(val value: ServiceInstanceState) : DeploymentState()

    /**
     * The state of the service pipeline associated with the deployment.
     */
    public data class ServicePipeline(val value: ServicePipelineState) : DeploymentState()

    /**
     * A member that this version of the client does not know.
     */
    public object SdkUnknown : DeploymentState()
}
