/*
 * Sheet row helpers for callers that pass a composer. reportReasons reads the comments package's
 * list on every access. actionRow wraps SheetActionItem together with the caller's composer and
 * changed value.
 */
package app.sheets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.components.SheetActionItem

/** A sheet's rows in the flat form that compiled-form code calls. */
object SheetItems {
    /** The reasons to report a game (string resource ids): app.comments.reportReasons. */
    @JvmStatic
    val reportReasons: List<Int> get() = app.comments.reportReasons

    /** [SheetActionItem]: [icon] and [label] in [tint]; the row runs [onClick]. */
    @JvmStatic
    fun actionRow(icon: ImageVector, label: String, tint: Any, onClick: y5.a_2<*>, composer: Composer, changed: Int, default: Int) {
        // SheetActionItem's trailing lambda is the tap handler, and it calls onClick with no
        // arguments.
        val content: @Composable () -> Unit = { SheetActionItem(icon, label, q0.p_2.decode(tint)) { onClick() } }
        X.runComposable(composer, changed, content)
    }
}
