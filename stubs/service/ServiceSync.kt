// Part of the Proton service stand-in (see ProtonStandIn.kt): service sync configs and blockers.
// Blockers come from the service's own syncing: put them with put("ServiceSyncBlocker", ...), with
// the serviceName (and serviceInstanceName, if any) that they block.
package standin

internal fun ProtonStandIn.serviceSync() {
    kind("ServiceSyncConfig", "serviceName")
    kind("ServiceSyncBlocker", "id")
    handlers["CreateServiceSyncConfig"] = { r ->
        if (find("ServiceSyncConfig", r) != null) throw ServiceError(409, "ConflictException", "service ${r["serviceName"]} already syncs")
        mapOf("serviceSyncConfig" to put("ServiceSyncConfig", r))
    }
    handlers["GetServiceSyncConfig"] = { r -> mapOf("serviceSyncConfig" to get("ServiceSyncConfig", r)) }
    handlers["UpdateServiceSyncConfig"] = { r -> mapOf("serviceSyncConfig" to get("ServiceSyncConfig", r).apply { putAll(r) }) }
    handlers["DeleteServiceSyncConfig"] = { r -> mapOf("serviceSyncConfig" to delete("ServiceSyncConfig", r)) }
    handlers["GetServiceSyncBlockerSummary"] = { r ->
        val names = listOf("serviceName", "serviceInstanceName").associateWith { r[it] }
        val blockers = all("ServiceSyncBlocker").filter { b -> names.all { (k, v) -> b[k] == v } }
        mapOf("serviceSyncBlockerSummary" to names + ("latestBlockers" to blockers))
    }
    handlers["UpdateServiceSyncBlocker"] = { r ->
        val blocker = get("ServiceSyncBlocker", r)
        blocker.putAll(mapOf("status" to "RESOLVED", "resolvedReason" to r["resolvedReason"], "resolvedAt" to now()))
        mapOf("serviceName" to blocker["serviceName"], "serviceInstanceName" to blocker["serviceInstanceName"], "serviceSyncBlocker" to blocker)
    }
}
