// Part of the Proton service stand-in (see ProtonStandIn.kt): environment templates and their versions.
package standin

internal fun ProtonStandIn.environmentTemplates() {
    kind("EnvironmentTemplate", "name")
    crud("EnvironmentTemplate", "environmentTemplate") { "environment-template/${it["name"]}" }

    kind("EnvironmentTemplateVersion", "templateName", "majorVersion", "minorVersion")
    // New versions start as DRAFT here, skipping the service's registration step.
    crud("EnvironmentTemplateVersion", "environmentTemplateVersion", mapOf("status" to "DRAFT")) {
        "environment-template/${it["templateName"]}:${it["majorVersion"]}.${it["minorVersion"]}"
    }
    val createVersion = handlers.getValue("CreateEnvironmentTemplateVersion")
    handlers["CreateEnvironmentTemplateVersion"] = { r -> createVersion(numberVersion("EnvironmentTemplate", "EnvironmentTemplateVersion", r)) }
}
