package app.creator.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Marks the item as shown after a delay staggered by its distance from the first visible item.
class ScrollHintEffect(
    private val itemIndex: Int,
    private val offset: Int,
    private val listState: LazyGridState,
    private val pageTotal: Int,
    private val isVisible: MutableState<Boolean>,
    private val hasScrolled: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!isVisible.value || hasScrolled.value) {
            return
        }
        // Example: values 5 and 0 with firstVisibleItemIndex at 3 give 2 steps, or 280 ms. Outside 0 until
        // pageTotal, nothing is marked.
        val delaySteps = itemIndex + offset - listState.firstVisibleItemIndex
        if (delaySteps < 0 || delaySteps >= pageTotal) {
            return
        }
        delay(delaySteps * 140L)
        hasScrolled.value = true
    }
}
