/*
 * Adapters that let callers holding a Composer and changed flags draw tournament composables. Each
 * flat function wraps the composable call in a lambda, turning untyped callbacks into typed ones
 * and dropping their results. It then passes the lambda, with composer and changed, to
 * X.runComposable. header and bottom are list items built with f0.d_2.
 */
package app.tournament.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.events.RewardManager
import app.tournament.TournamentRun
import app.theme.TextSecondary

/** Tournament composables that compiled-form code calls with its own composer (flat forms). */
object TournamentComposables {
    /** [RunRankBanner] of a tournament run; [onClick] opens the tournament. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TournamentRunCard(run: TournamentRun, onClick: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        // A null modifier becomes the plain Modifier.
        val content: @Composable () -> Unit = { RunRankBanner(run, { onClick() }, modifier ?: Modifier) }
        // The lambda is handed over without being called here; composer and changed are passed on
        // untouched.
        X.runComposable(composer, changed, content)
    }

    /** The "more tournaments" chip ([TournamentsChip]) with [count]; [onClick] opens the list. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun drawMoreChip(count: Int, onClick: () -> Any?, composer: Composer, changed: Int) {
        // The return value of onClick is discarded, so the chip sees a plain () -> Unit.
        val content: @Composable () -> Unit = { TournamentsChip(count) { onClick() } }
        X.runComposable(composer, changed, content)
    }

    /** The sheet of one tournament ([TournamentSheet]) with its Play button; [onPlay] gets the tournament id. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showPlayDialog(rm: RewardManager, tournamentId: String?, onDismiss: () -> Any?, onPlay: Function1<*, *>, composer: Composer, changed: Int) {
        // onPlay must accept a String, the tournament id; the cast is unchecked, so a mismatch
        // shows only when the sheet calls it. This name also has a composable overload that takes
        // just a title and draws a caption; the two differ only in their parameters.
        val content: @Composable () -> Unit = { TournamentSheet(rm, tournamentId, { onDismiss() }, onPlay as (String) -> Unit) }
        X.runComposable(composer, changed, content)
    }

    /** A sheet's section caption ([SheetSectionTitle]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun drawCaption(title: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { SheetSectionTitle(title) }
        X.runComposable(composer, changed, content)
    }

    /** A list's section caption ([SheetSectionTitle]), as FeedItemContent draws it. */
    @Composable
    fun showPlayDialog(title: String) = SheetSectionTitle(title)

    /** A status pill ([StatusPill]); [active] adds the dot. */
    @JvmStatic
    fun statusLabel(text: String, active: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { StatusPill(text, active, modifier) }
        // Same pattern as the others: the pill call is wrapped and run with the caller's composer
        // and flags.
        X.runComposable(composer, changed, content)
    }

    /** The banner of one running tournament ([TournamentBanner]); [onClick] opens it. [onRefresh] reloads the tournaments. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun drawTournamentStatusLine(tournament: app.tournament.Tournament, onRefresh: () -> Any?, onClick: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { TournamentBanner(tournament, { onClick() }) }
        X.runComposable(composer, changed, content)
    }

    /** The tournament list's header item: trophy, title and subtitle. */
    @JvmField val header = f0.d_2(-1, { _: Any?, c: X.o_2, changed: Int -> X.runComposable(c, changed) { app.nav.TournamentListHeader() } }, false)

    /** The tournament list's last item: space below the sections. */
    @JvmField val bottom = f0.d_2(-1, { _: Any?, c: X.o_2, changed: Int ->
        X.runComposable(c, changed) { androidx.compose.foundation.layout.Spacer(Modifier.height(20.dp)) }
    }, false)

    // ── app/nav restart lambdas (ActionLambda kind 3) ──
    /** A header [label] with its [value] beside it, as the sheet's section titles draw it. */
    @JvmStatic
    fun headerText(label: String, value: String, composer: Composer, changed: Int) = X.runComposable(composer, changed) {
        // Caption and value share one row, centred vertically; the value sits 8 dp after the
        // caption, in the secondary text colour.
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            SheetSectionTitle(label)
            androidx.compose.material3.Text(value, Modifier.padding(start = 8.dp), color = TextSecondary, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
        }
    }
}
