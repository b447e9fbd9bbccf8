package app.premium.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tournament.PremiumGame
import app.tournament.PremiumStatus

/** The premium page's parts (PremiumUiKt.kt) as PremiumScreen.kt calls them, flat form. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object PremiumParts {
    /** The cover ([CoverImage]); [fontSize] is a packed sp TextUnit. */
    @JvmStatic fun CoverImage(game: PremiumGame, fontSize: Long, modifier: Modifier, composer: Composer, changed: Int) =
        X.runComposable(composer, changed) { app.premium.ui.CoverImage(game, Float.fromBits(fontSize.toInt()).sp, modifier) }

    /** The "new chapter" badge ([NewChapterBadge]). */
    @JvmStatic fun StatusBadge(variant: Int, composer: Composer) = X.runComposable(composer, 0) { NewChapterBadge() }

    /** The creator line under the title ([renderCreatorLine]), badge [badgeSize] dp. */
    @JvmStatic fun GameMeta(game: PremiumGame, badgeSize: Int, composer: Composer, changed: Int, default: Int) =
        X.runComposable(composer, changed) { renderCreatorLine(game, badgeSize.dp) }

    /** The release status line ([buildStatusText]). */
    @JvmStatic fun statusText(status: PremiumStatus, now: Long, composer: Composer): String =
        compute(composer) { buildStatusText(status, now) }

    /** A release date ([formatDate]). */
    @JvmStatic fun formatDate(epochMs: Long, composer: Composer): String = compute(composer) { app.premium.ui.formatDate(epochMs) }

    private fun compute(composer: Composer, content: @Composable () -> String): String =
        (content as Function2<Composer, Int, String>).invoke(X.o_2.unwrap(composer), 0)
}
