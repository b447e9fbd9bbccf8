// stringResource as the premium screens' lambda class (ScreenComposables.kt) names it: lookup(id, composer).
package resources

import androidx.compose.runtime.Composer

object DateParser {
    @JvmStatic fun lookup(id: Int, composer: Composer): String = d3.a_2.M(id, composer)
}
