/*
 * Builds a sheet with two parts: a preview card of the entry, then one or more option rows that
 * call the callbacks handed in. The preview shows the author line, the title only when it is
 * non-null, and the body cut to two lines. Delete is shown for the viewer's own entries. Report is
 * shown for all other entries, and block is also shown when the author passes the check in the
 * existing comment. The isMine constructor flag picks delete versus report, but the block check
 * reads author.mine, so the two flags are read independently.
 */
package app.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.comments.reportOptionRow
import app.theme.Colors
import app.tournament.Author
import com.getpingplay.app.R

// Bottom sheet content: a preview of the entry, then delete for own entries or report and block otherwise.
class ReportSheetContent(
    private val isMine: Boolean,
    private val onDelete: () -> Unit,
    private val onReport: () -> Unit,
    private val author: Author,
    private val onBlock: () -> Unit,
    private val title: String?,
    private val bodyText: String,
) {

    @Composable
    operator fun invoke(sheet: ColumnScope) {
        // The 12.dp bottom padding keeps the last option row off the sheet's lower edge.
        Column(A.b_2.m(Modifier.fillMaxWidth()).padding(bottom = 12.dp)) {
            Column(
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(Colors.surface)
                    .padding(12.dp)
            ) {
                AuthorLine(author, isMine, null, 20.dp)
                Spacer(Modifier.height(6.dp))
                // Copying the property into a local lets the null check narrow it to String for
                // the Text call.
                val title = this@ReportSheetContent.title
                if (title != null) {
                    // Title is held to one line and body to two, both ending in an ellipsis, so
                    // the preview keeps a fixed small height however long the entry is.
                    Text(
                        text = title,
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                Text(
                    text = bodyText,
                    color = Colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(Modifier.height(6.dp))
            val isMine = this@ReportSheetContent.isMine
            if (isMine) {
                reportOptionRow(Icons.Filled.Delete, stringResource(R.string.delete), Colors.accent, onDelete)
            } else {
                reportOptionRow(d3.a_2.y(), stringResource(R.string.tips_report_title), Colors.accent, onReport)
                val author = this@ReportSheetContent.author
                // Block is offered only when the author is not the viewer and playerKey is
                // non-empty.
                if (!author.mine && author.playerKey.length > 0) {
                    val blockIcon = Icons.Filled.Block
                    val authorName = author.name
                    // With a name, the named string is formatted with it, for example a name of
                    // "Sam" fills the placeholder of arena_block_named; a null name falls back to
                    // the anonymous label with no argument.
                    val blockLabel: String = if (authorName != null) {
                        stringResource(R.string.arena_block_named, authorName)
                    } else {
                        stringResource(R.string.arena_block_anon)
                    }
                    reportOptionRow(blockIcon, blockLabel, Colors.accent, onBlock)
                }
            }
        }
    }
}
