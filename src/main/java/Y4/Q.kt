package Y4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.tips.TipsComponents
import app.ui.SectionHeader

/** The shared list parts as the premium page names them, flat form. */
object Q {
    /** A failure message with retry (TipsComponents.errorMessage). */
    @JvmStatic fun k(message: String, onRetry: y5.a_2<*>, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        TipsComponents.errorMessage(message, onRetry, modifier, composer, changed, if (modifier == null) 4 else 0)

    /** A section's title after its emoji (app.ui.SectionHeader), [spacing] below it. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic fun B(title: String, modifier: Modifier?, emoji: String?, actionLabel: String?, onAction: y5.a_2<*>?, spacing: Int,
        composer: Composer, changed: Int, default: Int) =
        X.runComposable(composer, changed) { SectionHeader(title, emoji, actionLabel, onAction as (() -> Unit)?, spacing) }
}
