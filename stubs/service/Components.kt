// Part of the Proton service stand-in (see ProtonStandIn.kt): components.
package standin

internal fun ProtonStandIn.components() {
    kind("Component", "name")
    // Here a new component is SUCCEEDED at once with no deployment run, where the service deploys
    // it in the background.
    crud("Component", "component", mapOf("deploymentStatus" to "SUCCEEDED")) { "component/${it["name"]}" }
    handlers["ListComponents"] = { r -> page("Component", r, "components", listOf("environmentName", "serviceName", "serviceInstanceName")) }
    handlers["CancelComponentDeployment"] = { r ->
        val component = get("Component", mapOf("name" to r["componentName"]))
        component["deploymentStatus"] = "CANCELLING"
        component["lastModifiedAt"] = now()
        mapOf("component" to component)
    }

    // Outputs and provisioned resources come from provisioning: put them as
    // put("ComponentOutput", mapOf("componentName" to ..., "key" to ..., "valueString" to ...)) and
    // put("ComponentProvisionedResource", mapOf("componentName" to ..., "name" to ..., ...)).
    kind("ComponentOutput", "componentName", "key")
    kind("ComponentProvisionedResource", "componentName", "name")
    handlers["ListComponentOutputs"] = { r ->
        get("Component", mapOf("name" to r["componentName"]))
        page("ComponentOutput", r, "outputs", listOf("componentName", "deploymentId"))
    }
    handlers["ListComponentProvisionedResources"] = { r ->
        get("Component", mapOf("name" to r["componentName"]))
        page("ComponentProvisionedResource", r, "provisionedResources", listOf("componentName"))
    }
}
