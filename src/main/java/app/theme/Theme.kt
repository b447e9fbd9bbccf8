/*
 * Defines the app's dark palette once as top-level colours, then exposes it under many names.
 * AppColors maps each name a screen uses onto those colours, and several typealiases point at
 * AppColors. AppTheme puts the same colours into a Material 3 dark scheme, so Material components
 * and hand-coloured views match.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Every other colour name in this file resolves to one of these top-level values, so changing one
 * here changes all of its aliases.
 */
val Accent = Color(0xFF7C5CFF)
val AccentAlt = Color(0xFFFF4FA3)
val Highlight = Color(0xFFFFC83D)
val OnHighlight = Color(0xFF1A1300)
val Warning = Color(0xFFFF9F1C)
val AppBackground = Color(0xFF0B0B12)
val CardBackground = Color(0xFF1A1A26)
val SheetBackground = Color(0xFF15151F)
val DialogBackground = Color(0xFF20202C)
val InputBackground = Color(0xFF262633)
val ButtonSurface = Color(0xFF2E2E3D)
val DividerColor = Color(0xFF2C2C3A)
val DisabledButtonColor = Color(0xFF3A3A48)
val DisabledTextColor = Color(0xFF77778A)
val TextSecondary = Color(0xFFB8B8C8)
val TextMuted = Color(0xFF8A8A9C)

/**
 * Each call builds a new Brush. PrimaryGradient, accentGradient, accentBrush and buttonGradient
 * all return this same left-to-right gradient.
 */
fun primaryGradient(): Brush = Brush.horizontalGradient(listOf(Accent, AccentAlt))
fun cardBrush(): Brush = Brush.verticalGradient(listOf(CardBackground, SheetBackground))
/**
 * This is a getter, not a stored value, so each read makes a fresh Brush.
 */
val PrimaryGradient: Brush get() = primaryGradient()
val BadgeGradient: Brush get() = Brush.horizontalGradient(listOf(AccentAlt, Warning))

/** The app's colours; the other colour holders are names for this one. */
object AppColors {
    // Many names share one value: surface and card are both CardBackground, so editing a top-level
    // colour moves them together.
    val background = AppBackground
    val surface = CardBackground
    val card = CardBackground
    val sheetBackground = SheetBackground
    val dialogBackground = DialogBackground
    val fieldBackground = InputBackground
    val tagBackground = ButtonSurface
    val border = DividerColor
    val scrim = Color(0xCC000000)
    val accent = app.theme.Accent
    val primary = app.theme.Accent
    // The accent at 18% opacity.
    val accentContainer = app.theme.Accent.copy(alpha = 0.18f)
    val onAccent = Color.White
    val highlight = app.theme.Highlight
    val success = Color(0xFF3DDC84)
    val link = Color(0xFF8AB4FF)
    val buttonText = Color.Black
    val textPrimary = Color.White
    val textSecondary = app.theme.TextSecondary
    val secondaryText = app.theme.TextSecondary
    val subtitleText = app.theme.TextSecondary
    val textTertiary = TextMuted
    val textMuted = TextMuted
    val mutedText = TextMuted
    val subtleText = TextMuted
    val hintText = TextMuted
    /** A report dialog's reason labels and its note field's outline (graphics.Palette). */
    val optionText = Color.White
    val indicator = DividerColor

    // On the JVM, Accent and accent would both get the getter getAccent. JvmName renames this one
    // so that both can be declared; the same holds for the three below.
    @get:JvmName("accentUpper") val Accent get() = accent
    @get:JvmName("highlightUpper") val Highlight get() = highlight
    @get:JvmName("surfaceUpper") val Surface get() = surface
    @get:JvmName("textSecondaryUpper") val TextSecondary get() = textSecondary
    val Danger = Color(0xFFFF4D5E)
    val SurfaceVariant = ButtonSurface
    val IconSecondary = TextMuted

    val backdrop = AppBackground
    // A function next to the surface property that returns the same colour.
    fun surface() = surface

    fun accentGradient(): Brush = primaryGradient()
    fun accentBrush(): Brush = primaryGradient()
    fun buttonGradient(): Brush = primaryGradient()
    fun backgroundBrush(): Brush = Brush.verticalGradient(listOf(AppBackground, SheetBackground))
    // tournament/ui/SignInLambda (Palette)
    val cardBackground = CardBackground

    // As app/premium/ui/ScreenComposables.kt names them: icon colours and the alpha helper.
    val baseColor = Color.White
    val likedTint = app.theme.Accent
    val savedTint = app.theme.Highlight
    val primarySectionTint = app.theme.Highlight
    val secondarySectionTint = app.theme.Accent
    // Alpha comes first: withAlpha(0.5f, baseColor) is white at half opacity.
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}

/** The tips screens' name for [AppColors]. */
typealias Colors = AppColors

/**
 * Wraps content in MaterialTheme with a dark scheme built from the colours above. error uses
 * AppColors.Danger, and text on primary, background and surface is white.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = Accent,
            secondary = AccentAlt,
            tertiary = Highlight,
            background = AppBackground,
            surface = CardBackground,
            onPrimary = Color.White,
            onBackground = Color.White,
            onSurface = Color.White,
            error = AppColors.Danger,
        ),
        content = content,
    )
}

/**
 * Another name for AppColors; it adds no colours of its own.
 */
typealias ThemeColors = AppColors
