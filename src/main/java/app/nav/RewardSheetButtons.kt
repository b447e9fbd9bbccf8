package app.nav

import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The reward sheet's buttons that compiled-form code calls with its own composer (flat forms). */
object RewardSheetButtons {
    /** A filled button with [label]; while [busy] (the $default mask 4 leaves it false) it shows a spinner. */
    @JvmStatic
    fun PrimaryButton(label: String, enabled: Boolean, busy: Boolean, onClick: () -> Any?, composer: Composer, changed: Int, default: Int) {
        val loading = if (default and 4 != 0) false else busy
        X.runComposable(composer, changed) {
            Button(onClick = { onClick() }, enabled = enabled && !loading) {
                if (loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text(label)
            }
        }
    }
}
