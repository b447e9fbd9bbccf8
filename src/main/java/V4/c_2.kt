/*
 * Exposes two language helpers as static calls: one reads the current language within the caller's
 * composition, and the other formats a millisecond duration for a given language.
 */
package V4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.i18n.currentLanguage
import app.i18n.formatDuration

/** The language helpers (app/i18n/Language.kt) as the premium page names them. */
object c_2 {
    /** currentLanguage() with the caller's composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(composer: Composer): String {
        val content: @Composable () -> String = { currentLanguage() }
        // The composable lambda is called directly with the unwrapped composer and a changed mask
        // of 0.
        return (content as Function2<Composer, Int, String>).invoke(X.o_2.unwrap(composer), 0)
    }

    /** formatDuration(lang, ms). */
    @JvmStatic fun b(lang: String, ms: Long): String = formatDuration(lang, ms)
}
