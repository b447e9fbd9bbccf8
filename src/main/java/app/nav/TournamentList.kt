package app.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.events.RewardManager
import app.schedule.TournamentGroups
import app.theme.Accent
import app.theme.Highlight
import app.theme.TextSecondary
import app.tournament.TournamentsCurrent
import app.tournament.ui2.LiveSectionHeader
import app.tips.SearchResultLambda
import f0.typed
import com.getpingplay.app.R

/**
 * The tournament list sheet's items (source form of TournamentListContent kind 2): the header, an
 * empty state (a spinner until the schedule has loaded) when every group is empty, then the live,
 * starting soon and just ended sections (a section without tournaments is left out), and a bottom
 * spacer.
 */
fun LazyListScope.tournamentListItems(
    groups: TournamentGroups,
    currentState: State<TournamentsCurrent?>,
    viewModel: RewardManager,
    lang: String,
    onSelect: (String) -> Unit,
    nowState: State<Long>,
) {
    item("header") {
        Row(Modifier.padding(start = 20.dp, top = 4.dp, end = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.EmojiEvents, null, Modifier.size(28.dp), tint = Highlight)
            Spacer(Modifier.size(10.dp))
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.tournaments_title), color = Color.White, style = MaterialTheme.typography.titleLarge)
                Text(stringResource(R.string.tournaments_subtitle), color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
    if (groups.live.isEmpty() && groups.upcoming.isEmpty() && groups.ended.isEmpty()) {
        item("empty") {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                if (currentState.value == null) {
                    CircularProgressIndicator(Modifier.size(24.dp), color = Accent, strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.tournaments_empty), color = TextSecondary, textAlign = TextAlign.Center)
                }
            }
        }
    }
    for ((key, titleRes, list) in listOf(
        Triple("live", R.string.tournaments_live_now, groups.live),
        Triple("upcoming", R.string.tournaments_starting_soon, groups.upcoming),
        Triple("ended", R.string.tournaments_just_ended, groups.ended),
    )) {
        if (list.isEmpty()) continue
        item("title-$key") { LiveSectionHeader(stringResource(titleRes), key == "live") }
        items(list.size, key = { "$key-${list[it].id}" }, itemContent = f0.d_2(-632812321, SearchResultLambda(list, viewModel, lang, onSelect, nowState, 1), true).typed())
    }
    item("bottom") { Spacer(Modifier.height(20.dp)) }
}
