// Part of the Proton service stand-in (see ProtonStandIn.kt): account settings, resource counts and tagging.
package standin

internal fun ProtonStandIn.accountAndTagging() {
}
