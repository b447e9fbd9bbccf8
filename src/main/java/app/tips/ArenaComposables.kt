package app.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tournament.GameRef

/** Arena and tips composables that compiled-form code calls with its own composer. */
object ArenaComposables {
    /**
     * A game's cover of [size] dp with [corner] dp corners: its two colours as a gradient with its
     * emoji. Bit 3 of [default] leaves out [modifier].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun GradientBackground(game: GameRef, size: Float, corner: Float, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 8 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { GameCover(game, size.dp, corner.dp, m) }
        (content as Function2<Composer, Int, Unit>).invoke(X.o_2.unwrap(composer), changed and 1)
    }
}

@Composable
fun GameCover(game: GameRef, size: Dp, corner: Dp, modifier: Modifier = Modifier) {
    Box(
        modifier.size(size).clip(RoundedCornerShape(corner))
            .background(Brush.verticalGradient(listOf(game.coverTop, game.coverBottom))),
        contentAlignment = Alignment.Center,
    ) {
        Text(game.emoji, fontSize = (size.value * 0.5f).sp)
    }
}
