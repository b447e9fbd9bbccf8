package app.tips

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.shared.ui.GameCover
import app.tournament.GameRef

// Shows the game's emoji scaled to the box size, with its cover on top when there is one.
class BoxSizeContent(
    private val item: GameRef?,
    private val fraction: Float,
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val item = this.item
        // Drawn first, so a cover, when present, is laid over it; a null game shows the fallback
        // emoji.
        Text(
            text = item?.emoji ?: "🎮",
            fontSize = (this.fraction * 0.45f).sp,
        )
        val thumbnailUrl = item?.thumbnailUrl
        if (thumbnailUrl != null) {
            GameCover(
                thumbnailUrl,
                Modifier.fillMaxSize(),
            )
        }
    }
}
