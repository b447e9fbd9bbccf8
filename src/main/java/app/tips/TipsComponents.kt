package app.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.tournament.ActivityItem
import app.tournament.GameRef

/** The feed's load-more action: app.tips.FetchLauncher (kind 0 loads the Arena's next page in its scope). */
typealias ScopedAction = FetchLauncher

/** Arena parts in the flat form that compiled-form code calls. */
object TipsComponents {
    /**
     * A [game]'s cover of [size] dp with [corner] dp corners ([GameCover]); a grey square of that
     * size when there is no game. Bit 3 of [default] leaves out [modifier].
     */
    @JvmStatic
    fun avatarImage(game: GameRef?, size: Float, corner: Float, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 8 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = {
            if (game != null) GameCover(game, size.dp, corner.dp, m)
            else Box(m.size(size.dp).clip(RoundedCornerShape(corner.dp)).background(AppColors.background))
        }
        X.runComposable(composer, changed, content)
    }

    /** [title] of an activity item with the name of [match]'s game in bold. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun matchTitle(match: ActivityItem, title: String, composer: Composer): AnnotatedString = buildAnnotatedString {
        append(title)
        val name = match.game?.title.orEmpty()
        val at = if (name.isEmpty()) -1 else title.indexOf(name)
        if (at >= 0) addStyle(SpanStyle(fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary), at, at + name.length)
    }

    /** [message] with a Retry button running [onRetry] ([RetryRow]); bit 2 of [default] leaves out [modifier]. */
    @JvmStatic
    fun errorMessage(message: String, onRetry: y5.a_2<*>, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 4 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { Box(m) { RetryRow(message) { onRetry() } } }
        X.runComposable(composer, changed, content)
    }
}
