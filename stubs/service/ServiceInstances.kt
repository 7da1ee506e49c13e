// Part of the Proton service stand-in (see ProtonStandIn.kt): service instances.
package standin

internal fun ProtonStandIn.serviceInstances() {
}
