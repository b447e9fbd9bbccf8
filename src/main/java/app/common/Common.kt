/*
 * Provides shared formatting and a badge: formatCount shortens counts by range, and VerifiedBadge
 * draws a round check at a given size, in Dp or whole dp.
 */
package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale

/** A count as shown on stats: 999, 1.2K, 12K, 3.4M. */
fun formatCount(count: Int): String = when {
    count < 1_000 -> count.toString()
    // One decimal with a trailing .0 removed: 1000 gives "1K", 1234 gives "1.2K", and 9999 rounds
    // to "10.0K", then "10K".
    count < 10_000 -> String.format(Locale.US, "%.1fK", count / 1_000.0).replace(".0K", "K")
    // Integer division drops the rest: 12345 gives "12K" and 999999 gives "999K".
    count < 1_000_000 -> "${count / 1_000}K"
    count < 10_000_000 -> String.format(Locale.US, "%.1fM", count / 1_000_000.0).replace(".0M", "M")
    else -> "${count / 1_000_000}M"
}

/** The blue check shown beside a verified creator's name. */
@Composable
fun VerifiedBadge(size: Dp) {
    Box(
        Modifier.size(size).clip(CircleShape).background(Color(0xFF20A0FF)),
        contentAlignment = Alignment.Center,
    ) {
        // The check fills 70% of the circle, so a 12 dp badge holds an 8.4 dp icon.
        Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size * 0.7f), tint = Color.White)
    }
}

@Composable
fun VerifiedBadge(size: Int) = VerifiedBadge(size.dp)
