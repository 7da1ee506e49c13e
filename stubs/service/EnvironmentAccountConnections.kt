// Part of the Proton service stand-in (see ProtonStandIn.kt): environment account connections.
package standin

internal fun ProtonStandIn.environmentAccountConnections() {
}
