// Part of the Proton service stand-in (see ProtonStandIn.kt): services and their pipelines.
// Services, pipeline outputs and provisioned resources come from provisioning: put them with
// put("Service", ...), put("ServicePipelineOutput", ...) (with its serviceName) and
// put("ServicePipelineProvisionedResource", ...) (with its serviceName).
package standin

internal fun ProtonStandIn.services() {
    kind("Service", "name")
    kind("ServicePipelineOutput", "serviceName", "key")
    kind("ServicePipelineProvisionedResource", "serviceName", "name")
    handlers["GetService"] = { r -> mapOf("service" to get("Service", r)) }
    handlers["UpdateService"] = { r -> mapOf("service" to update("Service", r)) }
    handlers["DeleteService"] = { r -> mapOf("service" to delete("Service", r)) }
    handlers["ListServices"] = { r -> page("Service", r, "services") }
    handlers["ListServicePipelineOutputs"] = { r -> pipeline(r); page("ServicePipelineOutput", r, "outputs", listOf("serviceName")) }
    handlers["ListServicePipelineProvisionedResources"] = { r ->
        pipeline(r)
        page("ServicePipelineProvisionedResource", r, "provisionedResources", listOf("serviceName"))
    }
}

/**
 * The service named by the request's serviceName, which must exist.
 */
private fun ProtonStandIn.pipeline(request: Item): Item = get("Service", mapOf("name" to request["serviceName"]))
