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
    // The source bundle is not kept.
    val register = handlers.getValue("CreateServiceTemplateVersion")
    // Without majorVersion this uses major 1, while the real service makes a new major version.
    handlers["CreateServiceTemplateVersion"] = { r ->
        register(numberVersion("ServiceTemplate", "ServiceTemplateVersion", (r - "source").toMutableMap()))
    }
    handlers["ListServiceTemplateVersions"] = { r ->
        get("ServiceTemplate", mapOf("name" to r["templateName"]))
        page("ServiceTemplateVersion", r, "templateVersions", listOf("templateName", "majorVersion"))
    }
}
