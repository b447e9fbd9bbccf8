package app.events

import app.game.webview.GameOver
import app.tournament.ChallengeInfo
import app.tournament.ChallengeOutcome
import app.tournament.HttpException
import app.tournament.RunProof
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

class ChallengeLoadCoroutine(
    private val repository: RewardManager,
    private val request: ChallengeInfo,
    private val cutoff: Long,
    private val filter: GameOver,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val proof: RunProof? = RewardManager.resolveClaim(repository, request.gameId, cutoff, filter)
        val outcome: ChallengeOutcome = try {
            val token: String = repository.userStore.playerNameFlow.value
            repository.api.submitChallengeEntry(request, cutoff, token, proof)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // A 422 response leaves the local state untouched.
            if (e is HttpException && e.code == 422) {
                return
            }
            // Any other failure is replaced by a locally computed outcome.
            val improved: Boolean = cutoff > request.score
            ChallengeOutcome(request, cutoff, improved, null, null, false, null, null)
        }
        // The session is updated only if it still holds the submitted challenge, so one selected
        // meanwhile is not overwritten.
        if (repository.sessionState.value?.code == request.code) {
            repository.sessionState.value = outcome.challenge
        }
        // trySend does not suspend; an outcome the channel cannot take is dropped.
        repository.notifyChannel.trySend(outcome)
        if (outcome.tournament != null) {
            repository.tournaments.refresh(true)
        }
    }
}
