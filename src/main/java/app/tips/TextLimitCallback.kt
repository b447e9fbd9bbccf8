/*
 * Cleans typed text by mode before storing it. Modes 0 to 2 cut the text to a cap and set the
 * second state to null. Any other mode stores the text unchanged and sets the second state to
 * true.
 */
package app.tips

import androidx.compose.runtime.MutableState

// Applies the input rule of the given mode to the text, then updates both states.
class TextLimitCallback(
    private val limitMode: Int,
    private val firstState: MutableState<String>,
    private val secondState: MutableState<Boolean?>,
) : (String) -> Unit {

    override fun invoke(value: String) {
        val text = value
        val firstState = this.firstState
        val secondState = this.secondState
        when (this.limitMode) {
            0 -> {
                // A 600-character input keeps its first 500 characters.
                firstState.value = text.take(500)
                secondState.value = null
                return
            }

            1 -> {
                // Newlines become spaces before the cut, so "a\nb" is stored as "a b" and the
                // 80-character limit counts the replaced text.
                firstState.value = text.replace('\n', ' ').take(80)
                secondState.value = null
                return
            }

            2 -> {
                firstState.value = text.take(1000)
                secondState.value = null
            }

            else -> {
                firstState.value = text
                secondState.value = true
            }
        }
    }
}
