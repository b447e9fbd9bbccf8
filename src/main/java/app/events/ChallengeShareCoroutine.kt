/*
 * Creates a challenge link for a score and opens the system share sheet with it. The API is asked
 * to create the challenge, and a plain game link is used when that fails or returns null. Then
 * onShare runs, the score is formatted for the chosen language and placed into the share text, and
 * a chooser is started.
 */
package app.events

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope
import java.text.NumberFormat
import java.util.Locale

class ChallengeShareCoroutine(
    private val gameId: String,
    private val onShare: () -> Unit,
    private val context: Context,
    private val score: Long,
    private val language: String,
    private val playerName: String,
    private val repository: RewardManager,
    private val referrer: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        // Falls back to a plain game link when the challenge cannot be created.
        val link: String = try {
            repository.api.createChallenge(
                gameId = gameId,
                score = score,
                name = repository.userStore.playerNameFlow.value,
                lang = language,
                from = referrer,
            )
        } catch (e: Throwable) {
            // Both a thrown error and a null result from createChallenge reach the fallback after
            // the elvis operator.
            null
        } ?: ("https://games.example/g/" + gameId)
        // Runs once the link is settled, whether or not creation succeeded, and before the chooser
        // opens.
        onShare()
        // With Indonesian grouping, 1234567 formats as 1.234.567; every other language gets US
        // grouping, 1,234,567.
        val locale: Locale = if (language == "id") {
            Locale.forLanguageTag("id-ID")
        } else {
            Locale.US
        }
        val chooser: Intent = Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, context.getString(R.string.challenge_share_text, NumberFormat.getIntegerInstance(locale).format(score), playerName, link)),
            context.getString(R.string.challenge_share_sheet_title),
        )
        // Starting an activity from a non-Activity context needs a new task, or Android rejects
        // the launch.
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Failure to open the chooser is ignored, so the coroutine still ends normally.
        try {
            context.startActivity(chooser)
        } catch (e: Throwable) {
        }
    }
}
