/*
 * A no-argument callback with two modes, chosen by the constructor used. Store mode records the
 * tapped index and, if the seen flag is still true, clears it and persists a preference. Pager
 * mode clears the index and launches a coroutine block built from the pager state and index, but
 * only when a later page exists.
 */
package app.comments

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.tournament.UserStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The holder and seenState fields change type with kind: kind 0 holds a UserStore and a
 * MutableState<Boolean>, and kind 1 holds a PagerState and a CoroutineScope.
 */
internal class HintSeenAction private constructor(
    private val index: Int,
    private val holder: Any?,
    private val indexState: MutableState<Int?>,
    private val seenState: Any?,
    private val kind: Int,
) : () -> Unit {
    constructor(index: Int, pagerState: PagerState, scope: CoroutineScope, indexState: MutableState<Int?>) :
        this(index, pagerState, indexState, scope, 1)

    constructor(index: Int, store: UserStore, indexState: MutableState<Int?>, seenState: MutableState<Boolean>) :
        this(index, store, indexState, seenState, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                val store = holder as UserStore
                @Suppress("UNCHECKED_CAST")
                val seen = seenState as MutableState<Boolean>
                // The index is recorded even when the flag is already false, so only the
                // preference write is one-shot.
                indexState.value = index
                if (seen.value) {
                    seen.value = false
                    val sharedPreferences = store.prefs
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("seen_feed_hint", true)
                    // apply() queues the SharedPreferences write to disk asynchronously, so this
                    // call does not block the click.
                    editor.apply()
                }
            }
            else -> {
                val pagerState = holder as PagerState
                val scope = seenState as CoroutineScope
                indexState.value = null
                // This keeps the launch to pages that exist. At index 4 of a 5-page pager, 5 < 5
                // fails and nothing is launched.
                if (index + 1 < pagerState.pageCount) {
                    scope.launch(block = F.G_2(pagerState, index, null, 2))
                }
            }
        }
    }
}
