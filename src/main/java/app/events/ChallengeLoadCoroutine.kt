/*
 * Submits a finished challenge run and publishes its outcome. A proof is first resolved through
 * RewardManager.resolveClaim, then the entry is sent with the current player name; most failures
 * are turned into a locally built outcome instead. The outcome may replace the session's
 * challenge, is offered to notifyChannel, and triggers a tournament refresh when it carries a
 * tournament.
 */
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
    private val challenge: ChallengeInfo,
    private val score: Long,
    private val over: GameOver,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        val proof: RunProof? = RewardManager.resolveClaim(repository, challenge.gameId, score, over)
        val outcome: ChallengeOutcome = try {
            val name: String = repository.userStore.playerNameFlow.value
            repository.api.submitChallengeEntry(challenge, score, name, proof)
        } catch (e: Throwable) {
            // Rethrowing keeps the job cancellable; otherwise a cancelled submit would publish a
            // local outcome.
            if (e is CancellationException) throw e
            // A 422 response leaves the local state untouched.
            if (e is HttpException && e.code == 422) {
                return
            }
            // Any other failure is replaced by a locally computed outcome.
            val improved: Boolean = score > challenge.score
            // A score of 1200 against 1000 gives improved true, and an equal score gives false;
            // the null tournament means no refresh follows.
            ChallengeOutcome(challenge, score, improved, null, null, false, null, null)
        }
        // Matching the code keeps a session that has moved to another challenge from being
        // overwritten.
        if (repository.sessionState.value?.code == challenge.code) {
            repository.sessionState.value = outcome.challenge
        }
        repository.notifyChannel.trySend(outcome)
        if (outcome.tournament != null) {
            repository.tournaments.refresh(true)
        }
    }
}
