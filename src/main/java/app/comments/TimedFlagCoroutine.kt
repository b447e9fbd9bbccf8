/*
 * Supplies two timed or conditional state updates as one suspend function type, chosen by the
 * private mode that each public constructor sets. Mode 0 checks a highlighted comment id against
 * the expected one, and mode 1 raises a Boolean for a fixed time.
 */
package app.comments

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimedFlagCoroutine private constructor(
    private val mode: Int,
    private val expectedId: Int,
    private val state: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {

    /** Clears [highlightedId] unless it still holds [id]. */
    constructor(id: Int, highlightedId: MutableState<Int?>) : this(0, id, highlightedId)

    /** Raises [flag] for three seconds. */
    constructor(flag: MutableState<Boolean>) : this(1, 0, flag)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val highlightedId = state as MutableState<Int?>
                val value = highlightedId.value
                // A null value also leads to writing null. Example: expectedId 5 with current 7
                // clears it, while current 5 leaves it.
                if (value == null || value != expectedId) {
                    highlightedId.value = null
                }
            }
            else -> {
                val flag = state as MutableState<Boolean>
                flag.value = true
                // If the coroutine is cancelled during this delay, the next line never runs and
                // the flag stays true.
                delay(3000L)
                flag.value = false
            }
        }
    }
}
