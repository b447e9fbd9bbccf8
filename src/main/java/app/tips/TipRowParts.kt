package app.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.Results
import app.theme.AppColors
import com.getpingplay.app.R

// The parts of a tip row and the tips lists that the restart lambdas (BooleanParamLambda,
// ComposeCallLambda, IntParamLambda, StringParamLambda) draw again; ArenaComposables holds their
// flat forms.

/** The upvote button: [active] when upvoted, with [count]; [secondary] draws it without a fill. */
@Composable
fun ThumbsUpButton(active: Boolean, count: Int, enabled: Boolean, onClick: () -> Unit, secondary: Boolean = false) {
    val fill = when {
        active -> AppColors.accentContainer
        secondary -> androidx.compose.ui.graphics.Color.Transparent
        else -> AppColors.tagBackground
    }
    Row(
        Modifier.clip(RoundedCornerShape(50)).background(fill)
            .clickable(enabled = enabled, onClick = onClick).padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.ThumbUp, stringResource(R.string.tips_upvote), tint = if (active) AppColors.accent else AppColors.textSecondary,
            modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text(count.toString(), color = AppColors.textPrimary, fontSize = 13.sp)
    }
}

/** The badge of a post that shows only to its author until it is reviewed. */
@Composable
fun UnderReviewBadge(modifier: Modifier = Modifier) {
    Text(
        stringResource(R.string.tips_under_review), color = AppColors.highlight, fontSize = 11.sp,
        modifier = modifier.clip(RoundedCornerShape(6.dp)).background(AppColors.tagBackground).padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

/** A rank ([value], none at 0) with its [score]. */
@Composable
fun ScoreLabel(value: Int, score: Int, modifier: Modifier = Modifier) {
    Text((if (value > 0) "#$value  " else "") + Results.formatScore(score), color = AppColors.textSecondary, fontSize = 13.sp, modifier = modifier)
}

/** A list's empty state: a big [icon] over its [title] and [body]. */
@Composable
fun TipItem(icon: String, title: String, body: String, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(icon, fontSize = 36.sp)
        Text(title, color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 8.dp))
        Text(body, color = AppColors.textSecondary, fontSize = 14.sp, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 4.dp))
    }
}

/** A post's author: name with the official (✔) or pro (★) mark, in the accent when [mine], then [detail]; text of [size] sp. */
@Composable
fun AuthorMessage(author: app.tournament.Author, mine: Boolean, detail: String, size: Float = 12f) {
    val name = author.name ?: stringResource(R.string.arena_player_anon)
    val badge = if (author.official) " ✔" else if (author.pro) " ★" else ""
    Text(name + badge + if (detail.isNotEmpty()) " · $detail" else "", color = if (mine) AppColors.accent else AppColors.textSecondary, fontSize = size.sp)
}
