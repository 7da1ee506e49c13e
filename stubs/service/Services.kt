// Part of the Proton service stand-in (see ProtonStandIn.kt): services and their pipelines.
package standin

internal fun ProtonStandIn.services() {
}
