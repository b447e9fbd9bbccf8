package app.widgets

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import ads.UiActionTask
import app.events.RewardManager
import app.theme.AppColors

/** OK of the player-name dialog: enabled for 2 to 20 characters once trimmed; saves and hides. */
fun ConfirmNameButton(user: RewardManager, draft: MutableState<String>, showing: MutableState<Boolean>): @Composable () -> Unit = {
    TextButton(onClick = UiActionTask(5, user, draft, showing), enabled = draft.value.trim().length in 2..20) {
        Text(stringResource(android.R.string.ok), color = AppColors.accent)
    }
}
