/*
 * Composable rows for the activity and tournament lists, built from flat parameters so callers
 * without composable lambdas can draw them.
 */
package app.tips

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.events.RewardManager
import app.tournament.ActivityItem
import app.tournament.Tournament
import app.tournament.ui2.TournamentRow

/**
 * An activity row in flat form (ItemActionContent, ScreenContentLambda): the Arena's FeedRow; a tap
 * runs [onClick], a pick in its block menu runs [onLong].
 */
@Suppress("UNUSED_PARAMETER")
fun ActionRow(item: ActivityItem, title: String, showPlay: Boolean, onClick: () -> Unit, onLong: () -> Unit, composer: X.o_2, changed: Int) =
    X.runComposable(composer, changed) {
        // The row's block menu writes its pick here, and the effect below turns that into one
        // onLong call.
        val picked = remember { mutableStateOf<Any?>(null) }
        LaunchedEffect(picked.value) {
            if (picked.value != null) {
                // Clearing the pick first makes the relaunch keyed on null do nothing, and it lets
                // a later identical pick count as a change again.
                picked.value = null
                onLong()
            }
        }
        ArenaComposables.FeedRow(item, title, { onClick() }, picked)
    }

/** A tournament row in flat form (SearchResultLambda kind 0): the tournament list's TournamentRow. */
fun ArenaRow(viewModel: RewardManager, tournament: Tournament, now: Long, lang: String, onClick: () -> Unit, composer: X.o_2, changed: Int) =
    X.runComposable(composer, changed) { TournamentRow(viewModel, tournament, now, lang, onClick) }
