/*
 * A back action for the tournaments sheet that clears the selected tournament.
 */
package app.dialogs

import androidx.compose.runtime.MutableState

/** Back in the tournaments sheet (kind 1): leaves the selected tournament for the list. */
class DismissAction(private val selected: MutableState<*>, private val visible: MutableState<*>, kind: Int) : y5.a_2<Unit> {
    /**
     * Null in selected is what returns the sheet to its list; the cast assumes selected holds a
     * String?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selected as MutableState<String?>).value = null
    }
}
