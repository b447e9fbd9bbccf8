/*
 * Builds one callable that does one of three unrelated jobs, fixed at construction: launching a
 * reward claim, filling the feed list, or filling the tournament section list. Each public
 * constructor stores its arguments into the same generic fields in its own order and sets kind.
 * invoke then casts those fields back to the types that constructor used, so a kind must never be
 * paired with another constructor's arguments. For the two list jobs, the argument is cast to C.j
 * and entries are added to it in a fixed order, starting with a header.
 */
package app.nav

import actions.ItemKeys
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.getpingplay.app.R
import common.EmptyStateContent
import data.Repository
import feed.FeedComposables
import feed.FeedFailedContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lists.FeedItemContent
import lists.ItemContentTypes
import lists.SectionKeys
import lists.TournamentItemContent
import model.FeedState
import model.RewardOffer
import model.TournamentGroups
import tasks.ClaimRewardTask
import tournaments.SectionTitle
import app.tournament.ui2.TournamentComposables

/**
 * Shared lambda for three callers, picked by [kind]:
 * 0 starts claiming a reward offer, 1 fills the feed list, 2 fills the tournament sections list.
 */
class TournamentListContent private constructor(
    val kind: Int,
    val source: Any?,
    val state: State<*>,
    val repository: Repository,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) : (Any?) -> Any? {

    /**
     * Claim variant, kind 0: scope is stored as source and claimingId as state. primary and
     * secondary are read back as MutableState, and tertiary as the reload counter.
     */
    constructor(
        scope: CoroutineScope,
        claimingId: MutableState<*>,
        repository: Repository,
        primary: MutableState<*>,
        secondary: MutableState<*>,
        tertiary: MutableIntState,
    ) : this(0, scope, claimingId, repository, primary, secondary, tertiary)

    /**
     * Tournament variant, kind 2: groups becomes source and emptyState becomes state. secondary
     * carries the language string and tertiary the select callback. The stored order differs from
     * the parameter order, so primary is the last argument here.
     */
    constructor(
        groups: TournamentGroups,
        emptyState: MutableState<*>,
        repository: Repository,
        secondary: String,
        tertiary: (Any?) -> Any?,
        primary: MutableState<*>,
    ) : this(2, groups, emptyState, repository, primary, secondary, tertiary)

    /**
     * Feed variant, kind 1: the parameter order is swapped on storage, so scope is stored as
     * source and feedState as state.
     */
    constructor(
        feedState: State<*>,
        scope: CoroutineScope,
        repository: Repository,
        primary: (Any?) -> Any?,
        secondary: State<*>,
        tertiary: State<*>,
    ) : this(1, scope, feedState, repository, primary, secondary, tertiary)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = source as CoroutineScope
                val claimingId = state as MutableState<String?>
                val pools = primary as MutableState<*>
                val claims = secondary as MutableState<*>
                val reload = tertiary as MutableIntState
                // arg must be a RewardOffer; anything else throws before claimingId is touched.
                val offer = arg as RewardOffer
                // Only one claim may run at a time
                if (claimingId.value == null) {
                    // claimingId is set before the launch, so a second call arriving before the
                    // task starts already sees it and is dropped, not queued. The task receives
                    // claimingId along with the pools, claims and reload holders.
                    claimingId.value = offer.id
                    scope.launch(block = ClaimRewardTask(repository, offer, pools, claims, reload, claimingId, null))
                }
                return Unit
            }
            1 -> {
                val scope = source as CoroutineScope
                val onItemClick = primary as (Any?) -> Any?
                val q1 = secondary as State<*>
                val r = tertiary as State<*>
                val content = arg as C.j
                // The header is added first in every case, so the feed never appears without it.
                C.j.n(content, "header", FeedComposables.header, 2)
                val feed = state
                // Checks run in order on the current FeedState. With no items, failed takes
                // priority over not loaded, and any items at all take priority over both flags, so
                // a failed reload with old items keeps showing them. Example: no items, failed
                // false and loaded false gives the loading entries; the same with loaded true
                // gives the empty entry.
                if ((feed.value as FeedState).items.isEmpty() && (feed.value as FeedState).failed) {
                    val failedContent = FeedFailedContent(0, scope, repository)
                    C.j.n(content, "failed", f0.d_2(-2042337096, failedContent, true), 2)
                } else if ((feed.value as FeedState).items.isEmpty() && !(feed.value as FeedState).loaded) {
                    C.j.p(content, 3, ItemKeys(6), FeedComposables.loadingItem)
                } else if ((feed.value as FeedState).items.isEmpty()) {
                    C.j.n(content, "empty", FeedComposables.empty, 2)
                } else {
                    val items = (feed.value as FeedState).items
                    val keys = ItemKeys(7)
                    val size = items.size
                    // Keys and content types are both built from the same items list, so they line
                    // up with the indices FeedItemContent renders.
                    val keyAt = X.q0_2(16, keys, items)
                    val contentTypeAt = ItemContentTypes(8, items)
                    val itemContent = FeedItemContent(items, onItemClick, q1, r, 1)
                    content.o(size, keyAt, contentTypeAt, f0.d_2(-632812321, itemContent, true))
                }
                return Unit
            }
            else -> {
                val groups = source as TournamentGroups
                val emptyState = state as MutableState<*>
                val lang = secondary as String
                val onSelect = tertiary as (Any?) -> Any?
                val nowState = primary as MutableState<*>
                val content = arg as C.j
                C.j.n(content, "header", TournamentComposables.header, 2)
                val live = groups.live
                val ended = groups.ended
                val upcoming = groups.upcoming
                // The empty-state entry is added only when all three groups are empty. The section
                // loop then adds nothing, and the bottom entry still follows it.
                if (live.isEmpty() && upcoming.isEmpty() && ended.isEmpty()) {
                    val emptyContent = EmptyStateContent(emptyState, 4)
                    C.j.n(content, "empty", f0.d_2(-15652379, emptyContent, true), 2)
                }
                // Sections always come in the order live, upcoming, ended, and each is skipped
                // when empty. Example: two live, no upcoming and one ended gives header,
                // title-live, two live items, title-ended, one ended item, bottom.
                for (section in listOf(
                    Triple("live", R.string.tournaments_live_now, groups.live),
                    Triple("upcoming", R.string.tournaments_starting_soon, upcoming),
                    Triple("ended", R.string.tournaments_just_ended, ended),
                )) {
                    val key = section.first
                    val titleRes = section.second
                    val list = section.third
                    if (!list.isEmpty()) {
                        // The title- prefix keeps title keys apart from each other and from the
                        // fixed keys header, empty and bottom.
                        val titleKey = "title-".plus(key)
                        val title = SectionTitle(key, titleRes)
                        C.j.n(content, titleKey, f0.d_2(1032745221, title, true), 2)
                        val keys = SectionKeys(key, 4)
                        val size = list.size
                        val keyAt = X.q0_2(23, keys, list)
                        val contentTypeAt = ItemContentTypes(14, list)
                        // Every section row receives the repository, language, select callback and
                        // now state given at construction.
                        val itemContent = TournamentItemContent(list, repository, lang, onSelect, nowState, 1)
                        content.o(size, keyAt, contentTypeAt, f0.d_2(-632812321, itemContent, true))
                    }
                }
                // The bottom entry is added last, whatever the groups hold.
                C.j.n(content, "bottom", TournamentComposables.bottom, 2)
                return Unit
            }
        }
    }
}
