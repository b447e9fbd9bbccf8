package app.tournament

/**
 * One point of a run's score timeline: [score] reached after [durationMs] of play. A run proof
 * sends it as the pair [kind, value] = [durationMs, score].
 */
data class RunEvent(val score: Int, val durationMs: Long) {
    val kind: Long get() = durationMs
    val value: Int get() = score
}
