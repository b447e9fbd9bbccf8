// Stand-in for materializeModifier as compiled-form code names it (forwards to j0.a_2).
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierOps {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = j0.a_2.c(composer, modifier)
}
