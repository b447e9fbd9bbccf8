// Stand-in for Compose foundation's text-field state (internal) as DispatchLambda kinds 7 and 9 reach it:
// the handle shown and the keyboard controller.
package app.arena

import androidx.compose.runtime.mutableStateOf

class FocusHolder(@JvmField val keyboardController: Any?) {
    @JvmField val handle = mutableStateOf(FocusState.None)

    fun handleState(): FocusState = handle.value
}
