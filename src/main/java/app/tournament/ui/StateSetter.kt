/*
 * A no-argument callback that writes one fixed Boolean into a state each time it runs.
 */
package app.tournament.ui

import androidx.compose.runtime.MutableState

/** Sets [state] to [value] (BoxConstraintsLambda: the scaled game is ready). */
class StateSetter(private val state: MutableState<Boolean>, private val value: Boolean) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
