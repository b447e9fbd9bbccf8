package app.game.webview

import app.tournament.RunEvent
import app.tournament.RunTicket

/**
 * The post-run report.
 */
data class GameOver(
    val score: Int,
    val durationMs: Long?,
    val events: List<RunEvent>,
    val replayJson: String?,
    val ticket: RunTicket?,
) : SessionEvent
