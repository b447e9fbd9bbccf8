package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.arena2.ReportLambda
import app.events.RewardManager
import f0.typed

/** OK of the player-name dialog (ReportLambda kind 7): enabled for 2 or more characters once trimmed; saves and hides. */
fun ConfirmNameButton(viewModel: RewardManager, draft: MutableState<String>, showing: MutableState<Boolean>): @Composable () -> Unit =
    f0.d_2(-1419263021, ReportLambda(viewModel, draft, showing), true).typed()
