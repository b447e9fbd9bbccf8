package app.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** Plus and store composables that compiled-form code calls with its own composer (flat forms). */
object PlusUiKt {
    /** [PlusGradientButton]; bit 1 of [default] leaves out [modifier]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PlusButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, label: String, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 2 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { PlusGradientButton(label, enabled, m) { onClick() } }
        (content as Function2<Composer, Int, Unit>).invoke(X.o_2.unwrap(composer), changed and 1)
    }
}

/** A full-width pill button in the Plus gradient; greyed out and inert when not [enabled]. */
@Composable
fun PlusGradientButton(label: String, enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Text(
        label,
        modifier.fillMaxWidth().clip(CircleShape)
            .then(if (enabled) Modifier.background(AppColors.buttonGradient()) else Modifier.background(AppColors.tagBackground))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 11.dp),
        color = if (enabled) Color.White else AppColors.textMuted,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge,
    )
}
