/*
 * Holds fixed composable slots and a flat entry for the report dialogs: showReportReasons wraps
 * the composable dialog for the given game and runs it with the caller's composer and changed
 * flags.
 */
package app.comments

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.tournament.Game
import com.getpingplay.app.R

/** The fixed slots of the dialogs in ReportDialogs.kt: the leaderboard sheet's name dialog (showLeaderboardSheet). */
object ReportDialogSingletons {
    /** Title of the player-name dialog. */
    val nameDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.player_name_title), color = Color.White) }
}


/** Flat forms of the report dialogs (ReportDialogs.kt) for compiled-form callers (OwnerDispatchLambda). */
object ReportDialogs {
    /** The comment whose actions are open (CommentListItemContent's selection). */
    typealias State = app.tournament.RemoteComment?

    @JvmStatic
    fun showReportReasons(item: Game, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        // onDismiss returns Any?, so it is called inside a lambda that drops the result and fits
        // the dialog's Unit-returning callback.
        val content: @Composable () -> Unit = { app.comments.showReportReasons(item) { onDismiss() } }
        X.runComposable(composer, changed, content)
    }
}
