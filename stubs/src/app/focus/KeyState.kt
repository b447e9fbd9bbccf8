// Stand-in for Compose's FocusManager as DispatchLambda kind 9 reaches it: moveFocus with the direction's
// value (3 left, 4 right, 5 up, 6 down).
package app.focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class KeyState(@JvmField val real: FocusManager) : KeyHandler {
    /**
     * Values outside 1 to 7 become Exit here, whereas FocusDirection keeps any int as given.
     */
    fun moveFocus(direction: Int): Boolean = real.moveFocus(
        when (direction) {
            1 -> FocusDirection.Next
            2 -> FocusDirection.Previous
            3 -> FocusDirection.Left
            4 -> FocusDirection.Right
            5 -> FocusDirection.Up
            6 -> FocusDirection.Down
            7 -> FocusDirection.Enter
            else -> FocusDirection.Exit
        }
    )
}
