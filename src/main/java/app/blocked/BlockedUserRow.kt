/*
 * Draws one row of the blocked-users list with the user's name and an Unblock button, plus an
 * overload that runs the same row through X.runComposable for callers passing a composer and
 * changed flags. The caller owns the selected flag and sets it while an unblock runs.
 */
package app.blocked

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.tournament.BlockedUser
import com.getpingplay.app.R

/** One blocked user with Unblock; [selected] while its unblock is under way (the button waits). */
@Composable
fun BlockedUserRow(user: BlockedUser, selected: Boolean, onUnselect: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the name the width the button leaves, so a long name ends in an
        // ellipsis instead of pushing the button off.
        Text(user.name, modifier = Modifier.weight(1f), color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
        TextButton(onClick = onUnselect, enabled = !selected) { Text(stringResource(R.string.unblock), color = AppColors.accent) }
    }
}

/** [BlockedUserRow] in flat form (SearchResultLambda). */
fun BlockedUserRow(user: BlockedUser, selected: Boolean, onUnselect: () -> Unit, composer: X.o_2, changed: Int) =
    X.runComposable(composer, changed) { BlockedUserRow(user, selected, onUnselect) }
