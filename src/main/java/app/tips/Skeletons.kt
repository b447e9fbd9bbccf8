package app.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

// Loading placeholders and the titled header of the Arena and tips lists (FeedItemContent,
// FeedItemsContent).

/** A grey block of [modifier]'s size with [cornerRadius] corners, shown while content loads. */
@Composable
fun showSkeleton(modifier: Modifier = Modifier, cornerRadius: Dp = 12.dp) {
    Box(modifier.clip(RoundedCornerShape(cornerRadius)).background(AppColors.tagBackground))
}

/** The placeholder of one tip row: a title line and two body lines. */
@Composable
fun showSkeletonItem() {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clip(RoundedCornerShape(14.dp)).background(AppColors.card).padding(12.dp)) {
        showSkeleton(Modifier.width(180.dp).height(16.dp), 6.dp)
        Spacer(Modifier.height(8.dp))
        showSkeleton(Modifier.fillMaxWidth().height(12.dp), 6.dp)
        Spacer(Modifier.height(6.dp))
        showSkeleton(Modifier.width(220.dp).height(12.dp), 6.dp)
    }
}

/** The placeholder of a list: three tip rows. */
@Composable
fun showSkeletonList() {
    Column { repeat(3) { showSkeletonItem() } }
}

/** A section title with its [emoji]. */
@Composable
fun showTitledRow(title: String, emoji: String) {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(emoji, fontSize = 18.sp)
        Spacer(Modifier.width(8.dp))
        Text(title, color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}
