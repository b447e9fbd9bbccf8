/*
 * A one-argument callback that passes the game id, the title and a score to
 * RewardManager.sendChallenge. Kind 0 takes a raw Long score and no code. Any other kind unpacks a
 * ChallengeOutcome and forwards its challenge code.
 */
package app.comments

import android.content.Context
import app.events.RewardManager
import app.tournament.ChallengeOutcome
import app.tournament.Game

internal class ReportSubmitAction(
    private val cache: RewardManager,
    private val context: Context,
    private val item: Game,
    private val kind: Int,
) : y5.c_2<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                cache.sendChallenge(
                    context,
                    item.id,
                    item.title,
                    value as Long,
                    null,
                )
            }
            else -> {
                val outcome = value as ChallengeOutcome
                val challengeInfo = outcome.challenge
                // This sends the higher of the two scores, never below 1. With score 50 and myBest
                // 80 it sends 80; with score 0 and myBest null it sends 1.
                val sentScore = Math.max(outcome.score, challengeInfo.myBest ?: 0L).coerceAtLeast(1L)
                cache.sendChallenge(
                    context,
                    item.id,
                    item.title,
                    sentScore,
                    challengeInfo.code,
                )
            }
        }
    }
}
