/*
 * Draws a game's icon as a clipped box painted with a vertical gradient from coverTop to
 * coverBottom. The emoji is centred on it, and the thumbnail goes over it when asked for and
 * available.
 */
package app.games

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.tournament.Game
import coil.compose.AsyncImage

/**
 * A game's square icon with [corner] corners: its emoji on its cover gradient, with the thumbnail
 * drawn over it when [showThumbnail] and the game has one.
 */
@Composable
fun GameIcon(game: Game, modifier: Modifier, showThumbnail: Boolean, corner: Dp) {
    Box(
        modifier.clip(RoundedCornerShape(corner)).background(Brush.verticalGradient(listOf(game.coverTop, game.coverBottom))),
        contentAlignment = Alignment.Center,
    ) {
        Text(game.emoji, fontSize = 24.sp)
        // The thumbnail is drawn after the emoji, so it covers it once loaded; until then, or if
        // loading fails, the emoji shows through.
        if (showThumbnail && game.thumbnailUrl != null) {
            // Crop fills the whole clipped square and trims what overflows.
            AsyncImage(game.thumbnailUrl, null, Modifier.fillMaxSize(), ContentScale.Crop)
        }
    }
}
