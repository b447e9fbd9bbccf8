/*
 * Wraps the feed's FeedPager for callers that pass a composer, a changed value and default bits.
 * The untyped games list and callbacks are cast to the types FeedPager takes. The content lambda
 * then goes to X.runComposable with the caller's composer.
 */
package app.shelf

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.comments.FeedPager
import app.events.RewardManager
import app.tournament.CatalogGame

/**
 * The feed's game pager (CommentsScreenKt.FeedPager) in the compiled form ContentSwitcher calls:
 * [onOpenCreator] opens a creator, [onOpenDetails] a game's details, [onImmersive] hides the
 * chrome, [onOpenTournament] a tournament, [onOpenPremium] a premium game. Bit 5 of [default]
 * leaves out [modifier].
 */
@Suppress("UNCHECKED_CAST")
fun GameShelf(
    viewModel: RewardManager, games: List<*>, pagerState: PagerState, onOpenCreator: Function1<*, *>,
    onOpenDetails: Function1<*, *>, modifier: Modifier?, bottomPadding: Float, onImmersive: Function1<*, *>,
    onOpenTournament: Function1<*, *>, onOpenPremium: Function1<*, *>, composer: Composer, changed: Int, default: Int,
) {
    // These casts are unchecked, so a wrong element or callback type fails only when the pager
    // uses it. FeedPager's argument order differs from this function's: onOpenPremium comes fifth
    // and onOpenDetails comes last.
    val content: @Composable () -> Unit = {
        FeedPager(
            viewModel, games as List<CatalogGame>, pagerState, onOpenCreator as (String) -> Unit,
            onOpenPremium as (String) -> Unit, if (default and 32 != 0 || modifier == null) Modifier else modifier,
            bottomPadding, onImmersive as (Boolean) -> Unit, onOpenTournament as (String) -> Unit,
            onOpenDetails as (String) -> Unit,
        )
    }
    X.runComposable(composer, changed, content)
}
