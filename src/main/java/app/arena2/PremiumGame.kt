/*
 * Back-stack key for a game; data-class equality compares gameId.
 */
package app.arena2

data class PremiumGame(val gameId: String) : ItemKey
