/*
 * Increments an int state on each call.
 */
package ui

import androidx.compose.runtime.MutableIntState

/** A click that bumps [state] (kind 8: retry the tournament detail load). */
class StateAction(private val state: MutableIntState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // E.g. 0 becomes 1, so effects keyed on the value run again.
        state.intValue++
    }
}
