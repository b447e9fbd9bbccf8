/*
 * Draws a sheet's three-button bottom bar for callers that pass a composer. buttons builds a Row
 * of TextButtons and hands it, with the caller's composer and changed value, to X.runComposable.
 */
package app.sheets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import com.getpingplay.app.R

/** A sheet's bottom bar in the flat form that compiled-form code calls. */
object ActionBar {
    /** Three equal buttons along [modifier]: share ([onFirst]), copy link ([onSecond]) and close ([onThird]). */
    @JvmStatic
    fun buttons(onFirst: y5.a_2<*>, onSecond: y5.a_2<*>, onThird: y5.a_2<*>, modifier: Modifier, composer: Composer, changed: Int) {
        // The caller's modifier comes first, and fillMaxWidth is added after it.
        val content: @Composable () -> Unit = {
            Row(modifier.fillMaxWidth()) {
                // The order is fixed: share, copy link, close. weight(1f) splits the row into
                // three equal widths, each handler is called with no arguments, and every label
                // uses the accent colour.
                listOf(R.string.share to onFirst, R.string.copy_link to onSecond, R.string.close to onThird).forEach { (label, onClick) ->
                    TextButton(onClick = { onClick() }, modifier = Modifier.weight(1f)) { Text(stringResource(label), color = AppColors.accent) }
                }
            }
        }
        X.runComposable(composer, changed, content)
    }
}
