// Stand-in for foundation's Spacer in flat form (forwards to A.b_2.d).
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Spacers {
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = A.b_2.d(composer, modifier)
}
