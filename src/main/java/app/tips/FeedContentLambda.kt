/*
 * Builds the arena screen's lazy list as a function over LazyListScope. It adds blocks in a fixed
 * order: header, tournaments or their skeleton, rivals, feed title, one feed-status block, tips,
 * overflow rows and footer. The ArenaState in feedStateHolder decides which blocks appear, but the
 * rows themselves come from feedItems and feedPageItems. The first pageSize entries of
 * feedPageItems follow feedItems, and the rest go below the tips block. Every item carries a key,
 * and LazyColumn rejects duplicate keys, so ids must stay unique across both lists.
 */
package app.tips

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import app.events.RewardManager
import app.tournament.ArenaState
import app.tournament.ActivityItem as FeedItem
import app.tournament.Tournament
import kotlinx.coroutines.CoroutineScope

class FeedContentLambda(
    private val tournaments: List<Tournament>,
    private val feedItems: ArrayList<FeedItem>,
    private val feedPageItems: ArrayList<FeedItem>,
    private val pageSize: Int,
    private val onRefresh: () -> Unit,
    private val tipRepository: RewardManager,
    private val feedScope: MutableState<*>,
    private val userId: String,
    private val onTournamentClick: (Tournament) -> Unit,
    private val feedStateHolder: MutableState<ArenaState>,
    private val onRivalClick: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val onFeedClick: (Any?) -> Unit,
    private val listState: MutableState<*>,
    private val onTipsRetry: () -> Unit,
    private val tips: List<Any?>,
    private val onTipClick: (Any?) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        listScope.item("header") { ArenaComposables.ActionSlot() }
        // Because this is a delegated local, each use of state reads feedStateHolder again, and
        // uses inside item lambdas read it when that item composes.
        val state by feedStateHolder
        // A non-empty tournaments list wins even while loading; the skeleton shows only when no
        // feed is loaded yet and a load is running.
        if (tournaments.isNotEmpty()) {
            listScope.item("tournaments") {
                ArenaComposables.ArenaTournamentsRow(
                    onRefresh = onRefresh,
                    tournaments = tournaments,
                    repository = tipRepository,
                    scope = feedScope,
                    userId = userId,
                    onTournamentClick = onTournamentClick,
                )
            }
        } else if (state.feed == null && state.loading) {
            listScope.item("tournaments-skeleton") { ArenaComposables.TournamentsSkeleton() }
        }
        if (state.rivals.isNotEmpty()) {
            listScope.item("rivals") {
                ArenaComposables.ArenaRivals(
                    repository = tipRepository,
                    userId = userId,
                    onRivalClick = onRivalClick,
                    state = state,
                )
            }
        }
        listScope.item("feed-title") { ArenaComposables.BannerSlot() }
        val tipsState = state.feed
        val tipsPage = feedPageItems
        val size = pageSize
        when {
            // Branch order matters: failure is checked before the null-feed case, so a failed load
            // with no feed shows the error instead of the six placeholders.
            tipsState == null && state.failed -> listScope.item("failed") {
                ArenaComposables.ArenaFailed(scope, tipRepository, userId)
            }
            // Placeholder rows while the feed is still loading.
            state.feed == null -> listScope.items(6, key = { index -> index }) { ArenaComposables.OverlaySlot() }
            // state.items only gates this choice; the rows drawn below come from feedItems and
            // feedPageItems.
            state.items.isEmpty() -> listScope.item("feed-empty") { ArenaComposables.buttonShape() }
            else -> {
                val rows = feedItems
                listScope.items(rows, key = { it.id }) { item ->
                    ArenaComposables.FeedRow(item, userId, onFeedClick, listState)
                }
                // take and drop split feedPageItems at pageSize. With pageSize 5 and 8 entries, 5
                // show here and the last 3 show below the tips block. A negative pageSize makes
                // take throw.
                val visible = tipsPage.take(size)
                listScope.items(visible, key = { it.id }) { item ->
                    ArenaComposables.FeedRow(item, userId, onFeedClick, listState)
                }
            }
        }
        // This block sits between the first page and the overflow rows, and it shows for any
        // loaded feed, even an empty one.
        if (state.feed != null) {
            listScope.item("tips") {
                ArenaComposables.ArenaTipsBlock(
                    onRetry = onTipsRetry,
                    tips = tips,
                    userId = userId,
                    onTipClick = onTipClick,
                )
            }
        }
        // Like the footer, the overflow rows need a loaded feed that is also non-empty, so they
        // never show beside the loading, failed or empty rows.
        if (state.feed != null && state.items.isNotEmpty() && tipsPage.size > size) {
            listScope.item("feed-more-title") { ArenaComposables.FooterSlot() }
            val rest = tipsPage.drop(size)
            listScope.items(rest, key = { it.id }) { item ->
                ArenaComposables.FeedRow(item, userId, onFeedClick, listState)
            }
        }
        if (state.feed != null && state.items.isNotEmpty()) {
            listScope.item("feed-footer") {
                ArenaComposables.ArenaFooter(
                    scope = scope,
                    repository = tipRepository,
                    state = state,
                )
            }
        }
    }
}
