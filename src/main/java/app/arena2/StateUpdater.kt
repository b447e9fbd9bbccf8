/*
 * A one-argument callback that stores its argument into a shared MutableState, with the tag
 * choosing the cast and any reshaping. Text may be cut to 300, 40 or 20 characters, a handle has
 * disallowed characters stripped, layout coordinates become an integer window Rect, and a
 * TextFieldValue is reduced to its text.
 */
package app.arena2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.text.input.TextFieldValue
import android.graphics.Rect
import app.tournament.Update

/** Writes the received value, trimmed or filtered per tag, into [state]. */
@Suppress("UNCHECKED_CAST")
class StateUpdater(
    state: MutableState<*>,
    private val tag: Int,
) : y5.c_2<Any?, Any?> {
    private val state = state as MutableState<Any?>

    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> state.value = p1 as String
            1 -> state.value = p1 as Boolean
            2 -> state.value = p1 as Boolean
            3 -> state.value = p1 as MainTab
            4 -> state.value = p1 as FeedRoute
            // take keeps at most the first 300 characters; shorter strings pass through unchanged.
            5 -> state.value = (p1 as String).take(300)
            6 -> state.value = (p1 as String).take(40)
            7 -> state.value = p1 as Update
            8 -> {
                val coords = p1 as LayoutCoordinates
                val bounds = coords.boundsInWindow()
                // toInt drops the fraction, so a left edge of 10.7 becomes 10 and -0.5 becomes 0.
                state.value = Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
            }
            9 -> state.value = (p1 as String).take(300)
            10 -> state.value = (p1 as String).take(300)
            11 -> state.value = (p1 as String)
                .filter { it.isLetterOrDigit() || it in "_. -" }
                .take(20)
            12 -> state.value = (p1 as TextFieldValue).text
            13 -> state.value = p1 as String
            else -> state.value = (p1 as String)
                .filter { it.isLetterOrDigit() || it in "_. -" }
                .take(20)
        }
        return Unit
    }
}
