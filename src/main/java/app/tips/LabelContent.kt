/*
 * Draws a label whose look is picked by kind: a plain accent-coloured text, or a full-width
 * rounded card with a gift emoji, a localized prize caption and the text below it as the title.
 * Both branches show the same constructor text, so only the styling and the caption change with
 * kind.
 */
package app.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Colors
import com.getpingplay.app.R

// Kinds 0 and 1 are text-button labels; any other kind is the tournament prize card.
class LabelContent(
    private val kind: Int,
    private val text: String,
) {

    @Composable
    operator fun invoke(scope: Any?) {
        when (this.kind) {
            0,
            1,
                -> {
                Text(
                    color = Colors.accent,
                    text = this.text,
                )
            }

            else -> {
                // The modifier order matters: the first padding sets an outer margin, clip and
                // background then paint the rounded surface inside that margin, and the last
                // padding insets the content; moving clip or background ahead of the first padding
                // would paint the margin too.
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 14.dp, end = 16.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(Colors.surface)
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "🎁",
                        fontSize = 22.sp,
                    )
                    Spacer(Modifier.width(12.dp))
                    // The weight gives the column all the width left after the emoji and the 12.dp
                    // spacer, so a long prize text wraps inside the card instead of pushing past
                    // the row.
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = stringResource(R.string.tournament_prize),
                            color = Colors.textSecondary,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        Text(
                            color = Color.White,
                            text = this@LabelContent.text,
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }
                }
            }
        }
    }
}
