// Part of the Proton service stand-in (see ProtonStandIn.kt): deployments.
package standin

/**
 * Deployments come from the service's own work: put them as put("Deployment", mapOf("id" to ...,
 * ...)) with the fields that GetDeployment returns.
 */
internal fun ProtonStandIn.deployments() {
    kind("Deployment", "id")
    handlers["GetDeployment"] = { r -> mapOf("deployment" to get("Deployment", r)) }
    handlers["ListDeployments"] = { r -> page("Deployment", r, "deployments", listOf("componentName", "environmentName", "serviceName", "serviceInstanceName")) }
    handlers["DeleteDeployment"] = { r -> mapOf("deployment" to delete("Deployment", r)) }
}
