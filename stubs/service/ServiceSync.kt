// Part of the Proton service stand-in (see ProtonStandIn.kt): service sync configs and blockers.
package standin

internal fun ProtonStandIn.serviceSync() {
}
