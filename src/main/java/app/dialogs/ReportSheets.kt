/*
 * Builds composable slot lambdas for the feed's report flow and for the player-name dialog; each
 * function captures its arguments and returns content for the caller to place. ProfileContent
 * hands off to GameActionsSheet. ReportReasonsContent wraps ArenaLambdaContent together with a
 * completion action. StateContent chooses a button or a text field by kind.
 */
package app.dialogs

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.tips.ArenaLambdaContent
import app.tips.GameActionsSheet
import app.tournament.Game
import com.dorrolio.app.DorroLioApp
import com.getpingplay.app.R
import f0.typed

// The bodies of the feed's report sheets and the player-name dialog's slots (app.comments.ReportDialogs).

/**
 * The "more" sheet of [item] (GameSectionContent.GameActionsSheet): view its page ([onOpenProfile],
 * the creator's page that lists it), copy its link, report it ([showOptions] opens the reasons).
 * [onReport] is the feed's report hook, not a purchase, so the sheet offers no "Get the full game".
 */
fun ProfileContent(
    @Suppress("UNUSED_PARAMETER") onReport: () -> Unit,
    onDismiss: () -> Unit,
    onOpenProfile: () -> Unit,
    context: Context,
    item: Game,
    showOptions: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    GameActionsSheet(null, onDismiss, onOpenProfile, context, item, showOptions)
}

/**
 * The reasons to report [item]: ArenaLambdaContent's report sheet ([kind] 3). A reason thanks, then
 * sends the report event and closes.
 */
fun ReportReasonsContent(
    kind: Int,
    item: Game,
    context: Context,
    onDismiss: () -> Unit,
): @Composable ColumnScope.() -> Unit {
    // This action is what ArenaLambdaContent calls once a reason has been picked.
    val onReported = object : y5.a_2<Unit> {
        // Reaches the event log through the application context, so that context must be the app's
        // own Application class or the cast throws.
        override fun invoke() {
            (context.applicationContext as DorroLioApp).graph.events.recordEvent(item.id, "report", emptyMap())
            // Dismisses only after recordEvent has returned.
            onDismiss()
        }
    }
    return f0.d_2(-1449390380, ArenaLambdaContent(kind, item, context, onReported), true).typed()
}

/**
 * A slot of the player-name dialog over [state]: kind 3 the Cancel button (hides the dialog),
 * kind 4 the name field (2 to 20 characters are kept on save; at most 20 can be typed).
 */
@Suppress("UNCHECKED_CAST")
fun StateContent(state: MutableState<*>, kind: Int): @Composable () -> Unit = when (kind) {
    // Only 3 is matched exactly; every other kind, 4 included, gives the name field.
    3 -> {
        {
            // For kind 3, state must hold a Boolean; setting it to false hides the dialog.
            TextButton(onClick = { (state as MutableState<Boolean>).value = false }) {
                Text(stringResource(R.string.cancel), color = AppColors.textSecondary)
            }
        }
    }
    else -> {
        {
            // For the field, state must hold the draft String; edits write straight into it, so
            // the caller reads the typed name from the same state.
            val draft = state as MutableState<String>
            // take(20) trims longer input: pasting 25 characters keeps the first 20.
            OutlinedTextField(
                value = draft.value,
                onValueChange = { draft.value = it.take(20) },
                singleLine = true,
                placeholder = { Text(stringResource(R.string.player_name_hint)) },
            )
        }
    }
}
