/*
 * Draws a clickable game row: icon, a weighted title column, and the plural play count at the end.
 * compact tightens the padding, shrinks the icon, drops its thumbnail and hides the creator
 * handle.
 */
package app.games

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.formatCount
import app.di.AppContainer
import app.theme.AppColors
import app.tournament.Game
import com.getpingplay.app.R

/** A game's row in a list (GameSectionContent.GameItem): icon, title, creator unless [compact], plays. */
@Composable
fun GameListItem(
    @Suppress("UNUSED_PARAMETER") container: AppContainer,
    game: Game,
    compact: Boolean,
    playCount: Int,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole padded row takes taps.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = if (compact) 4.dp else 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Compact rows get a 40 dp icon without thumbnail; full rows get 56 dp with it.
        GameIcon(game, Modifier.size(if (compact) 40.dp else 56.dp), !compact, 12.dp)
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives the column the width left over, so a long title ellipsizes instead of
        // pushing the play count off.
        Column(Modifier.weight(1f)) {
            Text(game.title, color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (!compact) Text("@" + game.creatorHandle, color = AppColors.textSecondary, fontSize = 13.sp)
        }
        // playCount picks the plural form, and formatCount's text fills its placeholder.
        Text(pluralStringResource(R.plurals.plays_count, playCount, formatCount(playCount)), color = AppColors.textSecondary, fontSize = 12.sp)
    }
}
