// Part of the Proton service stand-in (see ProtonStandIn.kt): service templates and their versions.
package standin

internal fun ProtonStandIn.serviceTemplates() {
    kind("ServiceTemplate", "name")
    crud("ServiceTemplate", "serviceTemplate") { "service-template/${it["name"]}" }
    handlers["ListServiceTemplates"] = { r -> page("ServiceTemplate", r, "templates") }

    kind("ServiceTemplateVersion", "templateName", "majorVersion", "minorVersion")
    crud("ServiceTemplateVersion", "serviceTemplateVersion", mapOf("status" to "DRAFT")) {
        "service-template/${it["templateName"]}:${it["majorVersion"]}.${it["minorVersion"]}"
    }
    // The service assigns the version before registering it: major "1" unless one is given, and
    // the next minor of that major, counting from "0". The source bundle is not kept.
    val register = handlers.getValue("CreateServiceTemplateVersion")
    handlers["CreateServiceTemplateVersion"] = { r ->
        val template = get("ServiceTemplate", mapOf("name" to r["templateName"]))
        val major = r["majorVersion"] as String? ?: "1"
        val minors = all("ServiceTemplateVersion")
            .filter { it["templateName"] == template["name"] && it["majorVersion"] == major }
            .map { (it["minorVersion"] as String).toInt() }
        register((r - "source").toMutableMap().apply {
            this["majorVersion"] = major
            this["minorVersion"] = ((minors.maxOrNull() ?: -1) + 1).toString()
        })
    }
    handlers["ListServiceTemplateVersions"] = { r ->
        get("ServiceTemplate", mapOf("name" to r["templateName"]))
        page("ServiceTemplateVersion", r, "templateVersions", listOf("templateName", "majorVersion"))
    }
}
