// Part of the Proton service stand-in (see ProtonStandIn.kt): environment templates and their versions.
package standin

internal fun ProtonStandIn.environmentTemplates() {
}
