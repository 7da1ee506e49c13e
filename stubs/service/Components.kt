// Part of the Proton service stand-in (see ProtonStandIn.kt): components.
package standin

internal fun ProtonStandIn.components() {
    kind("Component", "name")
    crud("Component", "component", mapOf("deploymentStatus" to "SUCCEEDED")) { "component/${it["name"]}" }
}
