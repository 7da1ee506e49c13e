// Part of the Proton service stand-in (see ProtonStandIn.kt): service templates and their versions.
package standin

internal fun ProtonStandIn.serviceTemplates() {
}
