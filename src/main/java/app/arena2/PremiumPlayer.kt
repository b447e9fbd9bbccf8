/*
 * Back-stack key holding a gameId; equality compares only that id.
 */
package app.arena2

data class PremiumPlayer(val gameId: String) : ItemKey
