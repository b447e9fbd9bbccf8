/*
 * Wraps TournamentSheet: the "*" id becomes null, and any other id is passed through with the
 * dismiss and play callbacks.
 */
package app.invite

import androidx.compose.runtime.Composable
import app.events.RewardManager
import app.tournament.ui2.TournamentSheet

/**
 * FeedScreenKt's invite sheet: the tournament sheet for [id] (a tournament id, or "*" for the
 * list). onPlay gets the game id to open.
 */
@Composable
fun inviteSheet(viewModel: RewardManager, id: String, onDismiss: () -> Unit, onPlay: (String) -> Unit) {
    TournamentSheet(viewModel, id.takeIf { it != "*" }, onDismiss, onPlay)
}
