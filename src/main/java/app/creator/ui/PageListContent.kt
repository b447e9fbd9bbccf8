/*
 * Fills a lazy list on the C.j scope passed to invoke, registering single entries and one block of
 * per-page rows in a fixed order. Each entry wraps a content object in f0.d_2 with a fixed integer
 * and true. Apart from pages.size, the constructor's lists, state holders and callbacks are not
 * read here; they are only forwarded to those content objects.
 */
package app.creator.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.arena2.HomeSectionContent
import app.events.RewardManager
import app.lists.ListKeyLambda
import app.tips.ScreenContentLambda
import app.tips.WinnersBinder
import kotlinx.coroutines.CoroutineScope

/**
 * Several values go to more than one entry. viewModel reaches ProfileScreenItem and PageActions;
 * savedGames and onExplore reach ProfileScreenItem and the "saved" entry; pages feeds
 * ProfileSectionItem 1, the row block and both of its helpers.
 */
class PageListContent(
    val pages: List<*>,
    val viewModel: RewardManager,
    val selectedPage: MutableState<*>,
    val expandedPage: MutableState<*>,
    val editName: MutableState<*>,
    val isLoading: MutableState<*>,
    val columnCount: Int,
    val loadedPages: List<*>,
    val savedGames: List<*>,
    val onExplore: () -> Unit,
    val hasError: MutableState<*>,
    val pageCount: MutableState<*>,
    val isRefreshing: MutableState<*>,
    val showHeader: Boolean,
    val onOpenAccount: () -> Unit,
    val onOpen: Function2<*, *, *>,
    val onLongPress: () -> Unit,
    val scores: List<*>,
    val playedStats: MutableState<*>,
    val scope: CoroutineScope,
    val context: Context,
    val pickLanguage: MutableState<*>,
    val showBlocked: MutableState<*>,
    val showPlus: MutableState<*>,
    val openAccount: MutableState<*>,
    val unused: MutableState<*>
) : (C.j) -> Unit {

    /**
     * Entries appear in call order: the header item, the "saved" item, ProfileSectionItem 0 with
     * scores, ProfileSectionItem 1 with pages, one row per page, then PageActions last.
     */
    override fun invoke(lazyListScope: C.j) {
        C.j.n(lazyListScope, null, f0.d_2(-524304699, ProfileScreenItem(viewModel, selectedPage, expandedPage, editName, isLoading, columnCount, loadedPages, savedGames, onExplore, hasError, pageCount, isRefreshing, showHeader, onOpenAccount), true), 3)
        // Among the single entries, only this one gets a key; the others pass null.
        C.j.n(lazyListScope, "saved", f0.d_2(374875900, HomeSectionContent(savedGames, onExplore, onOpen, onLongPress, 4), true), 2)
        C.j.n(lazyListScope, null, f0.d_2(-1727577603, ProfileSectionItem(0, scores), true), 3)
        C.j.n(lazyListScope, null, f0.d_2(464936190, ProfileSectionItem(1, pages), true), 3)
        val keyLambda = ListKeyLambda(24)
        // The count comes from pages, the same list handed to X.q0_2, WinnersBinder and
        // ScreenContentLambda, so the row count and those lists stay in step.
        val itemCount = pages.size
        lazyListScope.o(itemCount, X.q0_2(20, keyLambda, pages), WinnersBinder(12, pages), f0.d_2(-1091073711, ScreenContentLambda(pages, onOpen, pages, playedStats, 3), true))
        C.j.n(lazyListScope, null, f0.d_2(-1637517313, PageActions(scope, viewModel, context, editName, pickLanguage, showBlocked, showPlus, openAccount, unused), true), 3)
    }
}
