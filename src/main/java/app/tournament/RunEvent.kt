package app.tournament

/**
 * One point of a run's score timeline: [score] reached after [durationMs] of play. A run proof
 * sends it as the pair [durationMs, score].
 */
data class RunEvent(val score: Int, val durationMs: Long)
