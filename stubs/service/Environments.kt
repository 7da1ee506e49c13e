// Part of the Proton service stand-in (see ProtonStandIn.kt): environments.
package standin

internal fun ProtonStandIn.environments() {
}
