/*
 * Submits a game score and records the rank it returns. A proof is resolved first, and the score
 * is then sent with the current player name. Any failure in the submit ends the coroutine with no
 * state change; on success the rank is stored, the result is offered to claimChannel, and
 * tournaments may be refreshed.
 */
package app.events

import app.game.webview.GameOver
import app.tournament.RunProof
import app.tournament.ScoreResult
import kotlinx.coroutines.CoroutineScope

class ProfileLoadCoroutine(
    private val repository: RewardManager,
    private val gameId: String,
    private val score: Int,
    private val over: GameOver,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val proof: RunProof? = RewardManager.resolveClaim(repository, gameId, score.toLong(), over)
        val result: ScoreResult = try {
            val name: String = repository.userStore.playerNameFlow.value
            repository.api.submitScore(gameId = gameId, score = score, name = name, proof = proof)
        } catch (e: Throwable) {
            return
        }
        // Assigns a new map to value, so a later score for the same gameId replaces the earlier
        // rank.
        repository.records.value += gameId to app.tournament.GameRecord(result.rank.toLong())
        repository.claimChannel.trySend(result)
        // A refresh is requested only when the result carries a tournament standing.
        if (result.tournament != null) {
            repository.tournaments.refresh(true)
        }
    }
}
