// Stand-ins for the pager's compiled suspend lambdas (under the short names F.G_2 / F.t_2), judged from their call sites.
package F

import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * F.G_2(pagerState, page, continuation, kind): kind 1 animates to [page]; kind 2 animates to the page after
 * [page] (HintSeenAction launches it only when that page exists).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun G_2(pagerState: PagerState, page: Int, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    pagerState.animateScrollToPage(if (kind == 2) page + 1 else page)
}

/** F.t_2(pagerState, continuation, 3): stops a running scroll or fling so a new drag can take over. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun t_2(pagerState: PagerState, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    pagerState.stopScroll()
}
