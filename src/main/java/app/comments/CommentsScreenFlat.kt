/*
 * Exposes the comment report dialog and two fixed text slots as static members of one object, for
 * callers that pass composer, changed and untyped callbacks; the alias lets them name that object
 * CommentsScreenKt.
 */
package app.comments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.tournament.ReportReason
import app.tournament.RemoteComment
import com.getpingplay.app.R

/**
 * CommentsScreenKt's members as compiled-form Kotlin (arena2/ReportLambda) names them: Kotlin can't
 * name the file class of CommentsScreenKt.kt, so the name stands for this object.
 */
typealias CommentsScreenKt = CommentsScreenFlat

object CommentsScreenFlat {
    /** [reportCommentDialog], flat form (ReportLambda kind 6). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun reportCommentDialog(comment: RemoteComment, onDismiss: () -> Any?, onSubmit: Function2<*, *, *>, composer: Composer, changed: Int) {
        // Wraps the untyped onSubmit into the (ReportReason, String) callback the dialog expects,
        // dropping its result; onDismiss is wrapped the same way.
        val content: @Composable () -> Unit = {
            app.comments.reportCommentDialog(comment, { onDismiss() }) { reason: ReportReason, note: String -> (onSubmit as (Any?, Any?) -> Any?)(reason, note) }
        }
        X.runComposable(composer, changed, content)
    }

    /** The report-comment note's placeholder. */
    @JvmField
    val commentPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.tips_report_placeholder)) }

    /** The player-name dialog's OK label (ReportLambda kind 7). */
    @JvmField
    val submitLabel: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.ok), color = AppColors.accent) }
}
