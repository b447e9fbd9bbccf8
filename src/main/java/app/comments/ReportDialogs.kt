/*
 * Compose entry points for per-game sheets: a leaderboard sheet with an optional name dialog, a
 * profile sheet that can switch to a report-reasons sheet, and a reusable icon-and-label row.
 * State is held in remembered MutableStates. These are passed to separate content and action
 * classes, which read and write them. The functions here mainly pick which sheet or dialog is on
 * screen.
 */
package app.comments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dialogs.ProfileContent
import app.dialogs.ReportReasonsContent
import app.dialogs.StateContent
import app.events.RewardManager
import app.theme.AppColors
import app.tournament.Game
import app.comments.ComposeLambda
import app.widgets.ConfirmNameButton
import com.getpingplay.app.R

val reportReasons = listOf(
    R.string.report_game_broken,
    R.string.report_game_inappropriate,
    R.string.report_game_misleading,
    R.string.report_game_copyright,
    R.string.report_reason_spam,
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showLeaderboardSheet(viewModel: RewardManager, game: Game, onDismiss: () -> Unit) {
    val id = game.id
    val context = LocalContext.current
    val nickname = viewModel.userStore.playerNameFlow.collectAsState()
    // The stats map is keyed by game id. With no entry for this game, the shown score is 0.
    val stat = viewModel.userStore.statsFlow.collectAsState().value[id]
    val score = stat?.best ?: 0
    // Holds the LeaderboardLoading marker until the load action replaces it with a result.
    val leaderboardState = remember { mutableStateOf<LeaderboardState>(LeaderboardLoading) }
    // Bumping this counter changes an effect key, which reruns the load.
    val retryKey = remember { mutableIntStateOf(0) }
    val showNameDialog = remember { mutableStateOf(false) }

    // Reloads whenever the game or the refresh counter changes.
    LaunchedEffect(
        id,
        retryKey.intValue,
        block = remember(viewModel, game) { LeaderboardLoadAction(viewModel, game, leaderboardState, null, 1) },
    )
    // Skipping the partial state opens the sheet straight at full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = AppColors.sheetBackground,
        content = { with(LeaderboardSheetContent(score, game, leaderboardState, viewModel, context, nickname, showNameDialog, retryKey)) { Content() } },
    )
    // The dialog is drawn alongside the sheet, not in place of it.
    if (showNameDialog.value) {
        // The draft is remembered inside the if, so it is dropped when the dialog closes.
        // Reopening it seeds the draft again from the current nickname.
        val nameDraft = remember { mutableStateOf(nickname.value) }
        AlertDialog(
            onDismissRequest = remember { ComposeLambda(showNameDialog, 28) },
            confirmButton = ConfirmNameButton(viewModel, nameDraft, showNameDialog),
            dismissButton = StateContent(showNameDialog, 3),
            title = ReportDialogSingletons.nameDialogTitle,
            text = StateContent(nameDraft, 4),
            containerColor = AppColors.dialogBackground,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showProfileDialog(item: Game, onOpenProfile: () -> Unit, onDismiss: () -> Unit, onReport: () -> Unit) {
    val context = LocalContext.current
    val showOptions = remember { mutableStateOf(false) }

    // Once set, the flag makes the whole call draw only the reasons sheet, which uses the same
    // dismiss callback.
    if (showOptions.value) {
        showReportReasons(item, onDismiss)
        return
    }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = AppColors.sheetBackground,
        content = ProfileContent(onReport, onDismiss, onOpenProfile, context, item, showOptions),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showReportReasons(item: Game, onDismiss: () -> Unit) {
    val context = LocalContext.current
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = AppColors.sheetBackground,
        content = ReportReasonsContent(3, item, context, onDismiss),
    )
}

@Composable
fun reportOptionRow(icon: ImageVector, label: String, color: Color = q0.p_2.decode(q0.p_2.c), onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null description treats the icon as decorative, with the label carrying the meaning.
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = color)
        Spacer(Modifier.size(16.dp))
        Text(
            label,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
