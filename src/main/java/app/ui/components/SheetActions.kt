/*
 * Holds a short name for the report sheets' option row, plus a comment-text builder that sets a
 * leading mention in semibold.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.comments.reportOptionRow

/** One row of an action sheet: the report sheets' option row (app.comments.reportOptionRow). */
@Composable
fun SheetActionItem(icon: ImageVector, label: String, tint: Color = Color.White, onClick: () -> Unit) =
    reportOptionRow(icon, label, tint, onClick)

/** A comment's text with a leading @mention (a reply's addressee) emphasised. */
fun buildCommentText(text: String): AnnotatedString = buildAnnotatedString {
    append(text)
    // The mention runs from '@' up to the first space, or to the end if there is none. "@ann hi"
    // gives end 4 and bolds "@ann". A lone "@" gives end 1, which the next check leaves plain.
    val end = if (text.startsWith("@")) text.indexOf(' ').let { if (it < 0) text.length else it } else 0
    if (end > 1) addStyle(SpanStyle(fontWeight = FontWeight.SemiBold), 0, end)
}
