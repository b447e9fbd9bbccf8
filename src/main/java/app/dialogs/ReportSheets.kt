package app.dialogs

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comments.reportOptionRow
import app.comments.reportReasons
import app.theme.AppColors
import app.tips.GameActionsSheet
import app.tournament.Game2
import com.dorrolio.app.DorroLioApp
import com.getpingplay.app.R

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
    item: Game2,
    showOptions: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    GameActionsSheet(null, onDismiss, onOpenProfile, context, item, showOptions)
}

/** The reasons to report [item]: a tap sends the report event, thanks and closes. */
fun ReportReasonsContent(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    item: Game2,
    context: Context,
    onDismiss: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.navigationBarsPadding().padding(bottom = 12.dp)) {
        Text(
            stringResource(R.string.report_game_title, item.title),
            Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = Color.White, style = MaterialTheme.typography.titleMedium,
        )
        reportReasons.forEach { reason ->
            reportOptionRow(Icons.Filled.Flag, stringResource(reason)) {
                val events = (context.applicationContext as DorroLioApp).graph.events
                events.recordEvent(item.id, "report", mapOf("reason" to context.resources.getResourceEntryName(reason)))
                Toast.makeText(context, context.getString(R.string.report_game_thanks), Toast.LENGTH_SHORT).show()
                onDismiss()
            }
        }
    }
}

/**
 * A slot of the player-name dialog over [state]: kind 3 the Cancel button (hides the dialog),
 * kind 4 the name field (2 to 20 characters are kept on save; at most 20 can be typed).
 */
@Suppress("UNCHECKED_CAST")
fun StateContent(state: MutableState<*>, kind: Int): @Composable () -> Unit = when (kind) {
    3 -> {
        {
            TextButton(onClick = { (state as MutableState<Boolean>).value = false }) {
                Text(stringResource(R.string.cancel), color = AppColors.textSecondary)
            }
        }
    }
    else -> {
        {
            val draft = state as MutableState<String>
            OutlinedTextField(
                value = draft.value,
                onValueChange = { draft.value = it.take(20) },
                singleLine = true,
                placeholder = { Text(stringResource(R.string.player_name_hint)) },
            )
        }
    }
}
