/*
 * Screen composables for the creator profile and a title bar, with flat entry points that take an
 * explicit composer and changed flags. titledScreen wraps CreatorScreen in a composable lambda,
 * adapting the untyped close and open callbacks, and hands it to X.runComposable. CreatorScreen
 * collects the catalog and the followed handles as state. It narrows the games to one creator and
 * feeds them to GameGrid, with CreatorProfile as the grid's header.
 */
@file:JvmName("TopBar")

package app.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.creator.ui.CreatorProfile
import app.creator.ui.GameGrid
import app.creator.ui.ScreenTopBar
import app.creator.ui.rememberGameCounts
import app.events.RewardManager
import app.theme.AppColors
import app.tournament.Game

/**
 * A creator's profile (route Creator): header with counts, follow and share, then the creator's
 * games in three columns. [onOpen] gets the games and the index to start the player at.
 */
@Suppress("UNCHECKED_CAST")
fun titledScreen(viewModel: RewardManager, handle: String, onClose: Function0<*>, onOpen: Function2<*, *, *>, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        CreatorScreen(viewModel, handle, { onClose() }) { games, index -> (onOpen as (List<Game>, Int) -> Any?)(games, index) }
    }
    X.runComposable(composer, changed, content)
}

@Composable
fun CreatorScreen(viewModel: RewardManager, handle: String, onClose: () -> Unit, onOpen: (List<Game>, Int) -> Unit) {
    val context = LocalContext.current
    val all by viewModel.catalog.games.collectAsState()
    val followed by viewModel.userStore.followedFlow.collectAsState()
    val counts = rememberGameCounts(viewModel)
    // Keyed on both the catalog and the handle, so the filter reruns only when either changes; the
    // grid's indices refer to this filtered list.
    val games = remember(all, handle) { all.filter { it.creatorHandle == handle } }
    // The bio comes from the creator's first game; a blank one becomes null, and a creator with no
    // games has no bio.
    val bio = games.firstOrNull()?.creatorBio?.takeIf { it.isNotBlank() }
    // Games with no entry in counts add 0: two games, one with a play count of 12 and one missing,
    // give 12 plays.
    val plays = games.sumOf { counts[it.id]?.playCount ?: 0 }
    val likes = games.sumOf { counts[it.id]?.likeCount ?: 0 }
    Column(Modifier.fillMaxSize().background(AppColors.background).statusBarsPadding()) {
        ScreenTopBar("@$handle", onClose)
        // The 3 is the column count; a tapped index is passed on together with this same filtered
        // list, so the player starts at that game.
        GameGrid(viewModel, games, y5.c_2<Int, Unit> { index -> onOpen(games, index) }, 3, true) {
            CreatorProfile(bio, games, handle, plays, likes, handle in followed, viewModel, context)
        }
    }
}

// ── app/tips/ActionDispatcher (kinds 7 and 8) ──

/** A title bar: [icon] as a button running [onClick], then [title] (ActionDispatcher kind 7). */
fun AppTitle(title: String, icon: androidx.compose.ui.graphics.vector.ImageVector, modifier: Modifier, onClick: Function0<*>, composer: Composer, changed: Int) =
    X.runComposable(composer, changed) {
        androidx.compose.foundation.layout.Row(modifier, verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            // The icon has a null content description, and the result of onClick is dropped.
            androidx.compose.material3.IconButton(onClick = { onClick() }) { androidx.compose.material3.Icon(icon, null, tint = AppColors.textPrimary) }
            androidx.compose.material3.Text(title, color = AppColors.textPrimary, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
        }
    }

/** The close button's content (ActionDispatcher kind 8). */
@JvmField
val closeIcon = f0.d_2(-1, { _: Any?, c: X.o_2, changed: Int ->
    X.runComposable(c, changed) { androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Close, null, tint = AppColors.textPrimary) }
}, false)
