// Stand-in for material3 CircularProgressIndicator (indeterminate) in flat compiled form:
// a(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed). All arguments are supplied.
package T

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object t0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier?, color: Any?, strokeWidth: Float, trackColor: Any?, strokeCap: Int, composer: X.o_2, changed: Int) {
        val m = modifier ?: Modifier
        val cap = when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
        val content: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = m,
                color = color(color, ProgressIndicatorDefaults.circularColor),
                strokeWidth = strokeWidth.dp,
                trackColor = color(trackColor, ProgressIndicatorDefaults.circularIndeterminateTrackColor),
                strokeCap = cap,
            )
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer.getReal(), changed and 1)
    }
}
