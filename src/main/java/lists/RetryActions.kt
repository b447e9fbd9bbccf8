/*
 * Increments an int state once per call.
 */
package lists

import androidx.compose.runtime.MutableIntState

/** Retry of a list that failed to load: kind 5 bumps [reloadKey], which the loading effect is keyed on. */
class RetryActions(val reloadKey: MutableIntState, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Each call changes the value, so effects keyed on it restart, e.g. 3 becomes 4.
        reloadKey.intValue = reloadKey.intValue + 1
        return Unit
    }
}
