/*
 * Bundles many small UI event handlers into one callable with no arguments. The constructor
 * captures an integer selector and two untyped values. When invoke runs, it casts those values to
 * whatever the chosen branch needs, then calls a lambda, writes a Compose state, records an event
 * or starts an Android intent. Nothing is checked when the object is built, so a wrong pairing of
 * kind and payload fails only at invoke time, with a ClassCastException. Only kind 0 returns a
 * value of its own; every other branch reaches the final return of Unit.
 */
package app.media

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.arena2.FeedRoute
import app.arena2.MainTab
import app.events.RewardManager
import app.nav.openUrl
import app.tournament.ChallengeOutcome
import app.tournament.Message
import app.tournament.PremiumGame
import app.tournament.RecentGame
import app.tournament.RemoteComment
import app.tournament.RewardPool
import app.tournament.ScoreResult
import app.tournament.ReportReason
import app.tournament.SingleTournament
import app.tournament.Status
import app.tournament.Tournament
import app.tournament.Update
import app.analytics.D_2
import X.setValue
import com.getpingplay.app.R

/** Runs one of several callbacks, chosen by [kind], on the captured [x] and [y]. */
public
class ActionRunner(
    val kind: Int,
    val x: Any?,
    val y: Any?,
) : y5.a_2<Any?> {
    override
    /**
     * Any kind outside 0 to 22, negatives included, takes the else branch, which opens the
     * rulesUrl of y as a Tournament, using x as the Context.
     */
    fun invoke(): Any? {
        when (kind) {
            0 ->
                return D_2.H(
                    Pair(
                        x as O2.f_2,
                        y as kotlin.reflect.KClass<*>,
                    )
                )
            // The list is cleared before y is cast, so if that cast fails the list stays empty and
            // the tab is not reset.
            1 ->
                (x as SnapshotStateList<*>)
                    .clear()
                    .also {
                        (y as MutableState<MainTab>)
                            .setValue(MainTab.IDLE)
                    }
            2 ->
                (x as (MainTab) -> Unit)(y as MainTab)
            3 ->
                (x as (FeedRoute) -> Unit)(y as FeedRoute)
            4 ->
                (x as (String) -> Unit)((y as SingleTournament).tournament.id)
            5 ->
                (y as MutableState<ReportReason>)
                    .setValue(x as ReportReason)
            // Accepts y either as a j5.f_2, converted with toPair, or as a plain Pair; any other
            // type fails the second cast.
            6 ->
                (x as (Pair<*, *>) -> Unit)((y as? j5.f_2<*, *>)?.toPair() ?: y as Pair<*, *>)
            7 ->
                (y as MutableState<Message>)
                    .setValue(x as Message)
            8 ->
                (x as (Update) -> Unit)(y as Update)
            9 ->
                (y as MutableState<RemoteComment>)
                    .setValue(x as RemoteComment)
            10 ->
                (y as MutableState<Status>)
                    .setValue(x as Status)
            11 ->
                (x as (RecentGame) -> Unit)(y as RecentGame)
            12 ->
                (x as RewardManager).tokenStore.addDismissed(
                    y as RecentGame,
                )
            13 ->
                (x as Context).run {
                    // The toast is shown before the callback in y runs, so it appears even if that
                    // callback throws.
                    Toast.makeText(
                        this,
                        getString(R.string.report_game_thanks),
                        Toast.LENGTH_SHORT
                    ).show()
                    (y as () -> Any?)()
                }
            // The score is converted with toLong before reaching the callback, so for example a
            // score of 42 arrives as 42L.
            14 ->
                (x as (Long) -> Unit)(
                    (y as ScoreResult).score
                    .toLong()
                )
            15 ->
                (x as (ChallengeOutcome) -> Unit)(y as ChallengeOutcome)
            16 ->
                (x as (RewardPool) -> Unit)(y as RewardPool)
            17 ->
                (x as (PremiumGame) -> Unit)(y as PremiumGame)
            // The flag is set to false before x is called, so x already sees the reset state.
            18 ->
                (y as MutableState<Boolean>).setValue(false).also {
                    (x as () -> Any?)()
                }
            19 ->
                (x as RewardManager).events.recordEvent(y as String, "report", emptyMap())
            20 ->
                (x as Context).run {
                    // Fills the share_profile_text resource with y as its first format argument
                    // and the share host as its second.
                    val string = getString(
                        R.string.share_profile_text,
                        y as String,
                        "https://share.example",
                    )
                    val shareIntent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, string)
                    // The send intent is wrapped in a chooser titled by the share_profile string,
                    // so the user picks the target app.
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            getString(
                                R.string.share_profile
                            )
                        )
                    )
                }
            21 ->
                (y as MutableState<String>).setValue(x as String)
            22 ->
                (x as (String) -> Unit)((y as Tournament).gameId)
            else ->
                openUrl(x as Context, (y as Tournament).rulesUrl)
        }
        return Unit
    }
}
