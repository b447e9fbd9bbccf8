// Stand-in for Compose's MutableInteractionSource as CleanupAction kind 2 reaches it: emit = tryEmit.
package app.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

class InteractionSink(@JvmField val real: MutableInteractionSource) {
    fun emit(interaction: Interaction): Boolean = real.tryEmit(interaction)
}
