// Stand-in for a reference to the current registration (CleanupAction kind 9), a Compose state.
package app.transition

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class RegistrationRef {
    @JvmField val current: MutableState<Registration?> = mutableStateOf(null)
}
