package app.events

import app.game.webview.GameOver
import app.tournament.RunProof
import app.tournament.ScoreResult
import kotlinx.coroutines.CoroutineScope

class ProfileLoadCoroutine(
    private val repository: RewardManager,
    private val gameId: String,
    private val count: Int,
    private val options: GameOver,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val proof: RunProof? = RewardManager.resolveClaim(repository, gameId, count.toLong(), options)
        val result: ScoreResult = try {
            val token: String = repository.userStore.playerNameFlow.value
            repository.api.submitScore(gameId = gameId, score = count, name = token, proof = proof)
        } catch (e: Throwable) {
            // Any submission failure ends the call with nothing sent and no refresh.
            return
        }
        repository.records.value += gameId to app.tournament.GameRecord(result.rank.toLong())
        repository.claimChannel.trySend(result)
        // A refresh is requested only when the result carries a tournament standing.
        if (result.tournament != null) {
            repository.tournaments.refresh(true)
        }
    }
}
