// Stand-in for the Modifier companion holder: b = Modifier (the empty modifier).
package j0

import androidx.compose.ui.Modifier

object m_2 {
    @JvmField val b: Modifier = Modifier
}
