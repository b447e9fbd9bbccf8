// The empty Modifier as ScreenComposables.kt names it: Modifiers.empty.
package ui

import androidx.compose.ui.Modifier

object Modifiers {
    @JvmField val empty: Modifier = Modifier
}
