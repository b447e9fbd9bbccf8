/*
 * Outcome variant carrying the player summary when the attempt succeeds.
 */
package app.tournament

data class Success(val player: PlayerSummary) : Outcome
