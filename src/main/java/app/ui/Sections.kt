/*
 * Gives SheetSectionTitle and IconTextLine plain static entry points that take an explicit
 * Composer and changed flags.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.tournament.ui2.IconTextLine
import app.tournament.ui2.SheetSectionTitle

/** A sheet's section parts in the flat form that compiled-form code calls. */
object Sections {
    /** A sheet section's title ([SheetSectionTitle]). */
    @JvmStatic
    fun sectionTitle(title: String, composer: Composer, changed: Int) {
        // Each method wraps its composable in a lambda and passes it, with the caller's composer
        // and flags, to X.runComposable.
        val content: @Composable () -> Unit = { SheetSectionTitle(title) }
        X.runComposable(composer, changed, content)
    }

    /** One rule: [icon] before [text] ([IconTextLine]). */
    @JvmStatic
    fun ruleRow(icon: String, text: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { IconTextLine(icon, text) }
        X.runComposable(composer, changed, content)
    }
}
