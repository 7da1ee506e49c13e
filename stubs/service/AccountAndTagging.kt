// Part of the Proton service stand-in (see ProtonStandIn.kt): account settings, resource counts
// and tagging.
package standin

internal fun ProtonStandIn.accountAndTagging() {
    kind("AccountSettings")
    handlers["GetAccountSettings"] = { mapOf("accountSettings" to (find("AccountSettings", emptyMap()) ?: emptyMap<String, Any?>())) }
    handlers["UpdateAccountSettings"] = { r ->
        val settings = find("AccountSettings", emptyMap()) ?: put("AccountSettings", emptyMap())
        for (field in listOf("pipelineCodebuildRoleArn", "pipelineServiceRoleArn")) r[field]?.let { settings[field] = it }
        @Suppress("UNCHECKED_CAST")
        (r["pipelineProvisioningRepository"] as Map<String, Any?>?)?.let { repository ->
            settings["pipelineProvisioningRepository"] = repository + ("arn" to arn("repository", "${repository["provider"]}/${repository["name"]}"))
        }
        if (r["deletePipelineProvisioningRepository"] == true) settings.remove("pipelineProvisioningRepository")
        mapOf("accountSettings" to settings)
    }

    // Counts each kind of resource kept here; a deployment that failed counts as failed, the rest
    // as up to date.
    handlers["GetResourcesSummary"] = {
        val kinds = mapOf(
            "components" to "Component", "environments" to "Environment", "environmentTemplates" to "EnvironmentTemplate",
            "serviceTemplates" to "ServiceTemplate", "services" to "Service", "serviceInstances" to "ServiceInstance",
        )
        val counts = kinds.mapValues { (_, kind) ->
            val items = all(kind)
            val failed = items.count { it["deploymentStatus"] == "FAILED" || it["status"].toString().endsWith("FAILED") }
            mapOf("total" to items.size, "failed" to failed, "upToDate" to items.size - failed, "behindMajor" to 0, "behindMinor" to 0)
        }
        val pipelines = all("Service").count { it["pipeline"] != null }
        mapOf("counts" to counts + ("pipelines" to mapOf("total" to pipelines, "upToDate" to pipelines)))
    }

    handlers["TagResource"] = { r ->
        val item = all().firstOrNull { it["arn"] == r["resourceArn"] }
            ?: throw ServiceError(404, "ResourceNotFoundException", "no resource ${r["resourceArn"]}")
        @Suppress("UNCHECKED_CAST")
        val tags = ((item["tags"] as List<Map<String, Any?>>?) ?: emptyList()).associateBy { it["key"] }.toMutableMap()
        @Suppress("UNCHECKED_CAST")
        (r["tags"] as List<Map<String, Any?>>).forEach { tags[it["key"]] = it }
        item["tags"] = tags.values.toList()
        emptyMap()
    }
}
