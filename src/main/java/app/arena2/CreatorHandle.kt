/*
 * Screen entry for a creator, keyed by handle.
 */
package app.arena2

data class CreatorHandle(val handle: String) : Screen {
    override fun toString(): String = "Creator(handle=$handle)"
}
