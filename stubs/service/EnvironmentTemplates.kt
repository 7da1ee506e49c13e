// Part of the Proton service stand-in (see ProtonStandIn.kt): environment templates and their versions.
package standin

internal fun ProtonStandIn.environmentTemplates() {
    kind("EnvironmentTemplate", "name")
    crud("EnvironmentTemplate", "environmentTemplate") { "environment-template/${it["name"]}" }

    kind("EnvironmentTemplateVersion", "templateName", "majorVersion", "minorVersion")
    crud("EnvironmentTemplateVersion", "environmentTemplateVersion", mapOf("status" to "DRAFT")) {
        "environment-template/${it["templateName"]}:${it["majorVersion"]}.${it["minorVersion"]}"
    }
    // The service numbers a new version: major "1" unless one is given, and the next minor of that
    // major, counting up from "0". The template must exist.
    val createVersion = handlers.getValue("CreateEnvironmentTemplateVersion")
    handlers["CreateEnvironmentTemplateVersion"] = { r ->
        val template = get("EnvironmentTemplate", mapOf("name" to r["templateName"]))
        val major = r["majorVersion"] ?: "1"
        val minors = all("EnvironmentTemplateVersion")
            .filter { it["templateName"] == template["name"] && it["majorVersion"] == major }
            .map { (it["minorVersion"] as String).toInt() }
        val minor = (minors.maxOrNull()?.plus(1) ?: 0).toString()
        createVersion((r + mapOf("majorVersion" to major, "minorVersion" to minor)).toMutableMap())
    }
}
