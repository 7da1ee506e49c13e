// Part of the Proton service stand-in (see ProtonStandIn.kt): service instances.
package standin

internal fun ProtonStandIn.serviceInstances() {
    kind("ServiceInstance", "serviceName", "name")
    // Put by provisioning: an instance's outputs, and the state of its sync.
    kind("ServiceInstanceOutput", "serviceName", "serviceInstanceName", "key")
    kind("ServiceInstanceSyncStatus", "serviceName", "serviceInstanceName")

    // Deployment is SUCCEEDED at once here, while the real service reports IN_PROGRESS first.
    handlers["CreateServiceInstance"] = { r ->
        val deployed = mapOf("deploymentStatus" to "SUCCEEDED", "lastDeploymentAttemptedAt" to now(), "lastDeploymentSucceededAt" to now())
        mapOf("serviceInstance" to create("ServiceInstance", r, "service/${r["serviceName"]}/service-instance/${r["name"]}", deployed))
    }
    handlers["GetServiceInstance"] = { r -> mapOf("serviceInstance" to get("ServiceInstance", r)) }
    // This ignores deploymentType, which the real service requires and deploys by.
    handlers["UpdateServiceInstance"] = { r ->
        val instance = update("ServiceInstance", (r - "deploymentType").toMutableMap())
        instance["lastDeploymentAttemptedAt"] = now()
        instance["lastDeploymentSucceededAt"] = now()
        mapOf("serviceInstance" to instance)
    }
    handlers["GetServiceInstanceSyncStatus"] = { r ->
        get("ServiceInstance", mapOf("serviceName" to r["serviceName"], "name" to r["serviceInstanceName"]))
        find("ServiceInstanceSyncStatus", r) ?: emptyMap()
    }
    handlers["ListServiceInstanceOutputs"] = { r ->
        get("ServiceInstance", mapOf("serviceName" to r["serviceName"], "name" to r["serviceInstanceName"]))
        page("ServiceInstanceOutput", r, "outputs", listOf("serviceName", "serviceInstanceName"))
    }
}
