// Stand-in for the empty Modifier (Modifier.Companion) as compiled-form code names it.
package ui

import androidx.compose.ui.Modifier

object ModifierEmpty {
    @JvmField val instance: Modifier = Modifier
}
