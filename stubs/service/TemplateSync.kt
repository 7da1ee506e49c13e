// Part of the Proton service stand-in (see ProtonStandIn.kt): template sync configs and status.
package standin

internal fun ProtonStandIn.templateSync() {
}
