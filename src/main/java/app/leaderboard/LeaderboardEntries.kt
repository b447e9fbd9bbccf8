/*
 * Adds one row per loaded leaderboard entry to a lazy list, in the order given. The current user's
 * entry gets the accent background, and its name is wrapped by the name_you string.
 */
package app.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.comments.LeaderboardLoaded
import app.text.Results
import app.theme.AppColors
import com.getpingplay.app.R

/** The rows of a loaded leaderboard: rank, name (yours marked and tinted) and score. */
fun LazyListScope.leaderboardEntries(state: LeaderboardLoaded) {
    // No key is given, so rows are tracked by position.
    items(state.leaderboard.entries) { e ->
        Row(
            Modifier.fillMaxWidth()
                .background(if (e.mine) AppColors.accentContainer else Color.Transparent)
                .padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A fixed 48 dp rank column keeps names lined up across rows.
            Text("#${e.rank}", Modifier.width(48.dp), color = AppColors.textSecondary)
            // The name takes the remaining width on one ellipsized line, so a long name never
            // pushes the score out.
            Text(
                if (e.mine) stringResource(R.string.name_you, e.name) else e.name,
                Modifier.weight(1f), color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
            // The score is converted with toInt before Results.formatScore formats it.
            Text(Results.formatScore(e.score.toInt()), color = Color.White, fontWeight = FontWeight.SemiBold)
        }
    }
}
