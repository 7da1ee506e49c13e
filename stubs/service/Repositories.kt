// Part of the Proton service stand-in (see ProtonStandIn.kt): repositories and their sync status.
package standin

internal fun ProtonStandIn.repositories() {
}
