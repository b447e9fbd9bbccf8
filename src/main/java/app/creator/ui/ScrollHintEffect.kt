package app.creator.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Marks the item as shown after a delay staggered by its distance from the first visible item.
class ScrollHintEffect(
    private val pageIndex: Int,
    private val offset: Int,
    private val listState: D.x_2,
    private val pageTotal: Int,
    private val isVisible: MutableState<Boolean>,
    private val hasScrolled: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!isVisible.value || hasScrolled.value) {
            return
        }
        // Example: values 5 and 0 with h() at 3 give 2 steps, or 280 ms. Outside 0 until
        // pageTotal, nothing is marked.
        val delaySteps = pageIndex + offset - listState.firstVisibleItemIndex
        if (delaySteps < 0 || delaySteps >= pageTotal) {
            return
        }
        delay(delaySteps * 140L)
        hasScrolled.value = true
    }
}
