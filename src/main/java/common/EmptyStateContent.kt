/*
 * Draws the placeholder row of an empty tournaments list. It shows a spinner while the watched
 * state is still null, and the empty text once the state holds any value.
 */
package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.getpingplay.app.R

/** A list with nothing to show (kind 4: the tournaments): a spinner until [state] has loaded, then the empty text. */
class EmptyStateContent(val state: MutableState<*>, val kind: Int) : (Any?, X.o_2, Int) -> Unit {
    /**
     * Only the composer and changed flags are used; the item scope argument is not read.
     */
    override fun invoke(itemScope: Any?, composer: X.o_2, changed: Int) {
        X.runComposable(composer, changed) {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                // Any non-null value counts as loaded, so an empty result turns the spinner into
                // the empty text.
                if (state.value == null) {
                    CircularProgressIndicator(Modifier.size(24.dp), color = AppColors.accent, strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.tournaments_empty), color = AppColors.textSecondary, textAlign = TextAlign.Center)
                }
            }
        }
    }
}
