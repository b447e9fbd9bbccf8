package app.settings

import app.events.GameSyncCoroutine
import app.events.RewardManager
import app.tournament.RunTicket
import kotlinx.coroutines.launch

/**
 * Loads what a game page asks for, answering on the main thread: kind 0 a run ticket
 * (POST /api/v1/runs), kind 1 a save token (POST /api/v1/saves/{gameId}/token) for a signed-in
 * player, else null; kind 2 opens the reward pools sheet for the page's claim (gameId, pool).
 */
class AdLoader(private val owner: RewardManager, private val kind: Int) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        val gameId = p1 as String
        owner.scope.launch {
            when (kind) {
                0 -> (p2 as (RunTicket?) -> Unit)(owner.requestTicket(gameId))
                1 -> (p2 as (String?) -> Unit)(
                    if (owner.ticketRepo.token == null) null else runCatching { owner.api.saveToken(gameId) }.getOrNull()
                )
                else -> GameSyncCoroutine(owner, gameId, p2 as String, 0)(this)
            }
        }
    }
}
