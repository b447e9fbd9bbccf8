/*
 * Score, best, rank and new-best flag for one game, plus optional tournament and run.
 */
package app.tournament

data class ScoreResult(val gameId: String, val score: Int, val best: Long, val rank: Int, val newBest: Boolean, val tournament: TournamentRun?, val run: Run?)
