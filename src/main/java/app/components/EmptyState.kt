/*
 * Draws a centred placeholder for screens with nothing to list: a large glyph, a title, a body
 * line and, when given, a pill-shaped button. Only the caller's content varies; the layout,
 * colours and spacing are fixed.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** A centred empty screen: an emoji or [icon], a title, a line of text and an optional action button. */
@Composable
fun emptyState(
    emoji: String,
    title: String,
    body: String,
    icon: ImageVector? = null,
    action: Pair<String, () -> Unit>? = null,
) {
    // spacedBy with CenterVertically puts 12 dp between items and centres the whole group in the
    // screen's height.
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A given icon replaces the emoji, which is then not shown.
        if (icon != null) {
            Icon(icon, contentDescription = null, Modifier.size(48.dp), tint = AppColors.textSecondary)
        } else {
            Text(emoji, fontSize = 48.sp)
        }
        Text(title, color = Color.White, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(body, color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        // action pairs the button label with its handler; null leaves the button out.
        if (action != null) {
            Text(
                action.first,
                Modifier.clip(CircleShape).background(AppColors.buttonGradient()).clickable(onClick = action.second)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
