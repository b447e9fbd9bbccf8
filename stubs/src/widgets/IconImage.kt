// Material3 Icon as ScreenComposables.kt names it: draw(icon, description, modifier, tint, composer, changed, default), = T.L_2.b.
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object IconImage {
    @JvmStatic fun draw(icon: Any, description: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) =
        T.L_2.b(icon, description, modifier, tint, X.o_2.wrap(composer), changed, default)
}
