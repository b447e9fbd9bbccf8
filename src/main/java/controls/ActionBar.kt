/*
 * Draws one text button, using the caller's modifier, whose label is the close string tinted with
 * the accent colour.
 */
package controls

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.events.RewardManager
import app.theme.AppColors
import com.getpingplay.app.R

/** The notice panel's action bar in flat form (PlusScreenLambda kind 0): its close button hands false to [onControl]. */
object ActionBar {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun show(viewModel: RewardManager, onControl: y5.c_2<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        X.runComposable(composer, changed) {
            // onControl arrives with an erased type and is cast to a one-argument function only
            // when tapped, so a callback of another arity fails at that moment.
            TextButton(onClick = { (onControl as (Any?) -> Any?)(false) }, modifier = modifier) {
                Text(stringResource(R.string.close), color = AppColors.accent)
            }
        }
}
