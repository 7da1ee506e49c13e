// Part of the Proton service stand-in (see ProtonStandIn.kt): template sync configs and status.
package standin

internal fun ProtonStandIn.templateSync() {
    kind("TemplateSyncConfig", "templateName", "templateType")
    // Put by the service's syncing: the sync state of a template version.
    kind("TemplateSyncStatus", "templateName", "templateType", "templateVersion")

    handlers["CreateTemplateSyncConfig"] = { r ->
        if (find("TemplateSyncConfig", r) != null) throw ServiceError(409, "ConflictException", "template ${r["templateName"]} already syncs")
        mapOf("templateSyncConfig" to put("TemplateSyncConfig", r))
    }
    handlers["GetTemplateSyncConfig"] = { r -> mapOf("templateSyncConfig" to get("TemplateSyncConfig", r)) }
    handlers["UpdateTemplateSyncConfig"] = { r -> mapOf("templateSyncConfig" to get("TemplateSyncConfig", r).apply { putAll(r) }) }
    handlers["DeleteTemplateSyncConfig"] = { r -> mapOf("templateSyncConfig" to delete("TemplateSyncConfig", r)) }
    handlers["GetTemplateSyncStatus"] = { r ->
        get("TemplateSyncConfig", r)
        find("TemplateSyncStatus", r) ?: emptyMap()
    }
}
