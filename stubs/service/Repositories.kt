// Part of the Proton service stand-in (see ProtonStandIn.kt): repositories and their sync status.
package standin

internal fun ProtonStandIn.repositories() {
    kind("Repository", "provider", "name")
    // Put by the service's syncing: the latest sync of a repository branch for a sync type.
    kind("RepositorySyncStatus", "repositoryProvider", "repositoryName", "branch", "syncType")

    handlers["CreateRepository"] = { r ->
        val provider = (r["provider"] as String?)?.lowercase()
        mapOf("repository" to create("Repository", r, "repository/$provider:${r["name"]}"))
    }
    handlers["GetRepository"] = { r -> mapOf("repository" to get("Repository", r)) }
    handlers["DeleteRepository"] = { r -> mapOf("repository" to delete("Repository", r)) }
    handlers["GetRepositorySyncStatus"] = { r ->
        get("Repository", mapOf("provider" to r["repositoryProvider"], "name" to r["repositoryName"]))
        find("RepositorySyncStatus", r) ?: emptyMap()
    }
}
