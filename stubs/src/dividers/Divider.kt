// Material3 HorizontalDivider as ScreenComposables.kt names it: Divider(changed, composer).
package dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer

fun Divider(changed: Int, composer: Composer) = X.runComposable(composer, changed) { HorizontalDivider() }
