// Part of the Proton service stand-in (see ProtonStandIn.kt): environment account connections.
package standin

import java.util.UUID

internal fun ProtonStandIn.environmentAccountConnections() {
    kind("EnvironmentAccountConnection", "id")
    // The service assigns the id. A connection is requested from this (the environment) account
    // and stays PENDING until the management account accepts it.
    handlers["CreateEnvironmentAccountConnection"] = { r ->
        if (all("EnvironmentAccountConnection").any { it["environmentName"] == r["environmentName"] && it["managementAccountId"] == r["managementAccountId"] }) {
            throw ServiceError(409, "ConflictException", "a connection for ${r["environmentName"]} to ${r["managementAccountId"]} already exists")
        }
        val id = UUID.randomUUID().toString()
        val request = (r - "tags").toMutableMap().apply { this["id"] = id }
        val requested = mapOf("environmentAccountId" to account, "requestedAt" to now(), "status" to "PENDING")
        mapOf("environmentAccountConnection" to create("EnvironmentAccountConnection", request, "environment-account-connection/$id", requested))
    }
    handlers["GetEnvironmentAccountConnection"] = { r -> mapOf("environmentAccountConnection" to get("EnvironmentAccountConnection", r)) }
    // Every field sent is merged in, where the service changes only the role ARNs an update names.
    handlers["UpdateEnvironmentAccountConnection"] = { r -> mapOf("environmentAccountConnection" to update("EnvironmentAccountConnection", r)) }
    handlers["DeleteEnvironmentAccountConnection"] = { r -> mapOf("environmentAccountConnection" to delete("EnvironmentAccountConnection", r)) }
}
