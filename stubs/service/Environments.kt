// Part of the Proton service stand-in (see ProtonStandIn.kt): environments and their outputs.
package standin

internal fun ProtonStandIn.environments() {
    kind("Environment", "name")
    // Outputs come from provisioning: a test or the example puts them, one item per key.
    kind("EnvironmentOutput", "environmentName", "key")
    // Here an environment is SUCCEEDED at once with no deployment, where the service provisions it
    // in the background.
    handlers["CreateEnvironment"] = { r ->
        // A connected environment lives in the connection's environment account.
        val account = (r["environmentAccountConnectionId"] as String?)
            ?.let { get("EnvironmentAccountConnection", mapOf("id" to it))["environmentAccountId"] }
        val deployed = mapOf(
            "deploymentStatus" to "SUCCEEDED",
            "environmentAccountId" to account,
            "lastDeploymentAttemptedAt" to now(),
            "lastDeploymentSucceededAt" to now(),
            "templateMinorVersion" to (r["templateMinorVersion"] ?: "0"),
        ).filterValues { it != null }
        mapOf("environment" to create("Environment", (r - "tags").toMutableMap(), "environment/${r["name"]}", deployed))
    }
    handlers["GetEnvironment"] = { r -> mapOf("environment" to get("Environment", r)) }
    handlers["UpdateEnvironment"] = { r -> mapOf("environment" to update("Environment", r)) }
    handlers["DeleteEnvironment"] = { r -> mapOf("environment" to delete("Environment", r)) }
    handlers["CancelEnvironmentDeployment"] = { r ->
        val environment = get("Environment", mapOf("name" to r["environmentName"]))
        environment["deploymentStatus"] = "CANCELLING"
        environment["lastModifiedAt"] = now()
        mapOf("environment" to environment)
    }
    handlers["ListEnvironmentOutputs"] = { r ->
        get("Environment", mapOf("name" to r["environmentName"]))
        page("EnvironmentOutput", r, "outputs", listOf("environmentName"))
    }
}
