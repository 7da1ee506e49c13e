// Part of the Proton service stand-in (see ProtonStandIn.kt): deployments.
package standin

internal fun ProtonStandIn.deployments() {
}
