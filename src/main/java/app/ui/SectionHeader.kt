/*
 * Draws a list section's title row: an optional emoji, the title in the primary text colour, and
 * an optional accent text button at the end.
 */
package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * A list section's title, after [emoji] when given, with an [actionLabel] button running [onAction]
 * when both are given; [spacing] dp below it.
 */
@Composable
fun SectionHeader(title: String, emoji: String?, actionLabel: String?, onAction: (() -> Unit)?, spacing: Int) {
    // The four padding values are start 16, top 14, end 8 and bottom spacing. A spacing of 0
    // leaves no gap below the row.
    Row(Modifier.fillMaxWidth().padding(16.dp, 14.dp, 8.dp, spacing.dp), verticalAlignment = Alignment.CenterVertically) {
        if (emoji != null) Text(emoji, fontSize = 18.sp, modifier = Modifier.padding(end = 6.dp))
        // weight(1f) lets the title take all leftover width, which pushes the button to the row's
        // end.
        Text(title, color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
        // The button needs both a label and a handler; either one alone shows nothing.
        if (actionLabel != null && onAction != null) {
            TextButton(onClick = onAction) { Text(actionLabel, color = AppColors.accent) }
        }
    }
}
