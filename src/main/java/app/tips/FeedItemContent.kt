/*
 * Draws one fixed piece of Compose UI per integer kind: dialog button labels, skeleton
 * placeholders, section headers, empty-state tips, spacers and a loading spinner. The single
 * renderItem method switches on the kind passed to the constructor, so each instance always draws
 * the same content. Any kind outside 0 to 25 falls back to a 20dp spacer. Strings are read from
 * Android resources during composition.
 */
package app.tips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.f
import androidx.compose.material3.k
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.KeyEventUtils
import app.items.ItemBuilder
import app.premium.ui.renderPremiumHeader
import app.theme.ArenaColors
import app.tournament.ui2.TournamentComposables
import com.getpingplay.app.R

// Shared content for list items and dialog buttons; [kind] selects which one is drawn.
class FeedItemContent(val kind: Int) : ItemBuilder {
    /**
     * Ignores scope and emits its content as a side effect of composition. The returned Unit
     * carries no data, so callers use the call only to place the UI.
     */
    @Composable
    override fun renderItem(scope: Any): Any {
        // Several kinds share one look: 0, 1, 8, 9, 11, 17, 19 and 20 all draw the cancel label,
        // and 10 and 18 draw the save label. Editing one of these cases changes only the instances
        // built with that number.
        when (kind) {
            0 -> {
                Text(stringResource(R.string.cancel))
            }
            1 -> {
                Text(stringResource(R.string.cancel))
            }
            2 -> { showSkeletonList()
            }
            // Two fixed-width skeleton cards sit side by side. The 16dp start padding, the 262dp
            // card, the 12dp gap and the 120dp card add up to 410dp of width.
            3 -> {
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 26.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                showSkeleton(modifier = Modifier.width(262.dp).height(150.dp), cornerRadius = 20.dp)
            showSkeleton(modifier = Modifier.width(120.dp).height(150.dp), cornerRadius = 20.dp)
        }
        }
            4 -> { showTitledRow(stringResource(R.string.arena_feed_title), emoji = "⚡")
            }
            5 -> {
                TipItem(icon = "🌙", title = stringResource(R.string.arena_feed_empty_title), body = stringResource(R.string.arena_feed_empty_body))
            }
            // This 18dp gap is shorter than the 20dp spacers drawn by kind 22 and by the fallback
            // branch.
            6 -> { Spacer(Modifier.height(18.dp))
            }
            7 -> {
                Text(
                    text = "💬  " + stringResource(R.string.tips_no_replies),
                    color = ArenaColors.mutedText,
                    style = MaterialTheme.typography.k,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 22.dp),
                )
            }
            8 -> {
                Text(stringResource(R.string.cancel))
            }
            9 -> {
                Text(stringResource(R.string.cancel))
            }
            10 -> {
                Text(stringResource(R.string.save))
            }
            11 -> {
                Text(stringResource(R.string.cancel))
            }
            12 -> {
                // The confirm label uses the accent color, while the stay label of kind 13 is
                // plain white.
                Text(stringResource(R.string.premium_exit_confirm), color = ArenaColors.accent)
            }
            13 -> {
                Text(stringResource(R.string.premium_exit_stay), color = Color.White)
            }
            14 -> renderPremiumHeader()
            15 -> {
            TipItem(icon = "📖", title = stringResource(R.string.premium_empty_title), body = stringResource(R.string.premium_empty_body), modifier = Modifier.padding(top = 8.dp))
        }
            16 -> {
                // The delete label uses the same accent color as kind 12's confirm label.
                Text(stringResource(R.string.delete), color = ArenaColors.accent)
            }
            17 -> {
                Text(stringResource(R.string.cancel))
            }
            18 -> {
                Text(stringResource(R.string.save))
            }
            19 -> {
                Text(stringResource(R.string.cancel))
            }
            20 -> {
                Text(stringResource(R.string.cancel))
            }
            21 -> {
                // The 20dp padding on each side, the 28dp icon and the 10dp spacer take up fixed
                // width. weight(1f) gives the title column all of the remaining width, so long
                // text wraps inside it instead of pushing the icon.
                Row(modifier = Modifier.padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(KeyEventUtils.tournamentIcon(), null, Modifier.size(28.dp), tint = ArenaColors.highlight)
                    Spacer(Modifier.size(10.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            stringResource(R.string.tournaments_title),
                            color = Color.White,
                            style = MaterialTheme.typography.f,
                        )
                        Text(
                            stringResource(R.string.tournaments_subtitle),
                            color = ArenaColors.secondaryText,
                            style = MaterialTheme.typography.k,
                        )
                    }
                }
            }
            22 -> { Spacer(Modifier.height(20.dp))
            }
            // Kinds 23 and 24 differ only in the resource string passed to
            // TournamentComposables.showPlayDialog.
            23 -> { TournamentComposables.showPlayDialog(stringResource(R.string.tournament_winners))
            }
            24 -> { TournamentComposables.showPlayDialog(stringResource(R.string.tournament_top_50))
            }
            25 -> {
                // The 24dp padding on every side of the 24dp indicator makes this row 72dp tall.
                // The transparent track leaves only the spinning arc visible.
                Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        Modifier.size(24.dp),
                        color = ArenaColors.accent,
                        strokeWidth = 2.dp,
                        trackColor = Color.Transparent,
                        strokeCap = StrokeCap.Butt,
                    )
                }
            }
            else -> { Spacer(Modifier.height(20.dp))
            }
        }
        return Unit
    }
}
