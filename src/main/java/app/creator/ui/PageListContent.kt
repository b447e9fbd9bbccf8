package app.creator.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.arena2.HomeSectionContent
import app.events.RewardManager
import app.lists.ListKeyLambda
import app.tips.ScreenContentLambda
import app.tips.WinnersBinder
import kotlinx.coroutines.CoroutineScope

class PageListContent(
    val pages: List<*>,
    val navigator: RewardManager,
    val selectedPage: MutableState<*>,
    val expandedPage: MutableState<*>,
    val currentPage: MutableState<*>,
    val isLoading: MutableState<*>,
    val columnCount: Int,
    val loadedPages: List<*>,
    val pageTitles: List<*>,
    val onPageSelected: () -> Unit,
    val hasError: MutableState<*>,
    val pageCount: MutableState<*>,
    val isRefreshing: MutableState<*>,
    val showHeader: Boolean,
    val onRetry: () -> Unit,
    val onItemTap: Function2<*, *, *>,
    val onLongPress: () -> Unit,
    val headerItems: List<*>,
    val selectionState: MutableState<*>,
    val scrollState: CoroutineScope,
    val context: Context,
    val progressState: MutableState<*>,
    val errorState: MutableState<*>,
    val bookmarkState: MutableState<*>,
    val downloadState: MutableState<*>,
    val shareState: MutableState<*>
) : (C.j) -> Unit {

    /**
     * Entries appear in call order: the header item, the "saved" item, ProfileSectionItem 0 with
     * headerItems, ProfileSectionItem 1 with pages, one row per page, then PageActions last.
     */
    override fun invoke(lazyListScope: C.j) {
        C.j.n(lazyListScope, null, f0.d_2(-524304699, ProfileScreenItem(navigator, selectedPage, expandedPage, currentPage, isLoading, columnCount, loadedPages, pageTitles, onPageSelected, hasError, pageCount, isRefreshing, showHeader, onRetry), true), 3)
        // This is the only entry with a fixed key; the others pass null.
        C.j.n(lazyListScope, "saved", f0.d_2(374875900, HomeSectionContent(pageTitles, onPageSelected, onItemTap, onLongPress, 4), true), 2)
        C.j.n(lazyListScope, null, f0.d_2(-1727577603, ProfileSectionItem(0, headerItems), true), 3)
        C.j.n(lazyListScope, null, f0.d_2(464936190, ProfileSectionItem(1, pages), true), 3)
        val keyLambda = ListKeyLambda(24)
        // An empty pages list adds no rows, but every surrounding entry is still emitted.
        val itemCount = pages.size
        lazyListScope.o(itemCount, X.q0_2(20, keyLambda, pages), WinnersBinder(12, pages), f0.d_2(-1091073711, ScreenContentLambda(pages, onItemTap, pages, selectionState, 3), true))
        C.j.n(lazyListScope, null, f0.d_2(-1637517313, PageActions(scrollState, navigator, context, currentPage, progressState, errorState, bookmarkState, downloadState, shareState), true), 3)
    }
}
