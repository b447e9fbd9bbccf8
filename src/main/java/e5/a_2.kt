package e5

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.Accent
import app.theme.AppBackground
import app.theme.BadgeGradient
import app.theme.CardBackground
import app.theme.TextMuted
import app.theme.TextSecondary
import app.theme.primaryGradient

/** The theme's colours and brushes (app/theme/Theme.kt) as the premium page names them: raw colour values. */
object a_2 {
    @JvmField val a: Long = raw(Accent)
    @JvmField val d: Long = raw(TextSecondary)
    @JvmField val e: Long = raw(Accent)
    @JvmField val f: Long = raw(AppBackground)
    @JvmField val g: Long = raw(CardBackground)
    @JvmField val i: Long = raw(TextMuted)
    @JvmField val j: Long = raw(Color.Transparent)
    @JvmField val l: Long = raw(TextSecondary)
    @JvmField val m: Long = raw(TextMuted)

    /** The primary gradient. */
    @JvmStatic fun b(): Brush = primaryGradient()

    /** The badge gradient (countdown pill). */
    @JvmStatic fun c(): Brush = BadgeGradient

    private fun raw(color: Color): Long = color.value.toLong()
}
