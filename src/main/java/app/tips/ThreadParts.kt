/*
 * Composables for the rows of a tip thread: the header tip with its vote pill, a replies count, an
 * empty-replies notice, reply cards, and list rows that reuse TipItemRow. Votes go through
 * Content.feedScreen with the tip's current upvoted flag and count. The header's callback writes
 * the result into tipState by copying the Loaded TipDetail's message. Several rows take the thread
 * id, scope, context and state parameters without reading them. Reply.asMessage lets replies pass
 * through the same Message-based rows, with an empty title and the creation time as both
 * timestamps.
 */
package app.tips

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events.RewardManager
import app.theme.AppColors
import app.tournament.Author
import app.tournament.Message
import app.tournament.TipDetail
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope

// The rows of a tip thread (ThreadListContent). [tipState] holds the thread's Loaded(TipDetail);
// [sheetTarget] is the entry whose action sheet is open.

/** The author's name with a pro or official mark. */
@Composable
fun AuthorLine(author: Author, @Suppress("UNUSED_PARAMETER") isMine: Boolean, @Suppress("UNUSED_PARAMETER") trailing: Any?, size: Dp) {
    // A null author name falls back to the anonymous player string.
    val name = author.name ?: stringResource(R.string.arena_player_anon)
    // Official takes precedence over pro, so an author who is both shows only " ✔".
    val badge = if (author.official) " ✔" else if (author.pro) " ★" else ""
    // The text size is 60% of size's numeric value, read as sp. For example, 20.dp gives 12.sp.
    Text(name + badge, color = AppColors.textSecondary, fontSize = (size.value * 0.6f).sp)
}

/** The tip: author, title, body and its vote. */
@Composable
fun ThreadHeader(
    tip: Message,
    @Suppress("UNUSED_PARAMETER") threadId: String,
    viewModel: RewardManager,
    scope: CoroutineScope,
    context: Context,
    tipState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") sheetTarget: MutableState<Any?>,
) {
    // The header shows the author line, title and body, then the vote pill.
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        AuthorLine(tip.author, tip.mine, null, 20.dp)
        Spacer(Modifier.height(6.dp))
        Text(tip.title, color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold, fontSize = 17.sp)
        Text(tip.body, color = AppColors.textPrimary, fontSize = 15.sp)
        Spacer(Modifier.height(10.dp))
        // The vote shows at once; VoteActionHandler sets the server's answer or rolls it back.
        val onResult: (Boolean, Int) -> Unit = { upvoted, count ->
            val detail = (tipState.value as? Loaded)?.data as TipDetail?
            if (detail != null) tipState.value = Loaded(detail.copy(message = detail.message.copy(upvoted = upvoted, upvotes = count)))
        }
        // The pill uses the accent container colour when the tip is upvoted. It cannot be clicked
        // while the tip is pending.
        Row(
            Modifier.clip(RoundedCornerShape(50)).background(if (tip.upvoted) AppColors.accentContainer else AppColors.tagBackground)
                .clickable(enabled = !tip.pending) {
                    // The untyped callback values are cast back to Boolean and Int. onResult
                    // changes tipState only while it holds Loaded. If the thread is Loading or
                    // LoadFailed, the result is dropped.
                    Content.feedScreen(viewModel, scope, context, tip.id, tip.upvoted, tip.upvotes, false) { u, c -> onResult(u as Boolean, c as Int) }
                }.padding(horizontal = 10.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is tinted with the accent colour only when upvoted. The string resource is
            // its content description.
            Icon(Icons.Filled.ThumbUp, stringResource(R.string.tips_upvote), Modifier.size(16.dp),
                tint = if (tip.upvoted) AppColors.accent else AppColors.textSecondary)
            Spacer(Modifier.width(4.dp))
            // The count is drawn from the Message passed in, as a plain integer without grouping.
            Text(tip.upvotes.toString(), color = AppColors.textPrimary, fontSize = 13.sp)
        }
    }
}

/**
 * The plural form and the number shown both come from replies.size, so an empty list uses the zero
 * or other form for 0.
 */
@Composable
fun RepliesTitle(replies: List<Message>) = Text(
    pluralStringResource(R.plurals.tips_replies_count, replies.size, replies.size), color = AppColors.textSecondary,
    fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
)

/**
 * A full-width notice for a thread that has no replies.
 */
@Composable
fun NoRepliesNotice() = Text(
    stringResource(R.string.tips_no_replies), color = AppColors.textSecondary, fontSize = 14.sp,
    modifier = Modifier.fillMaxWidth().padding(16.dp),
)

/**
 * A reply card that draws only the reply's author and body.
 */
@Composable
fun ReplyRow(
    reply: Message,
    @Suppress("UNUSED_PARAMETER") threadId: String,
    @Suppress("UNUSED_PARAMETER") viewModel: RewardManager,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") tipState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") sheetTarget: MutableState<Any?>,
) {
    // The same card style as the tip rows, with 12 dp corners and 4 dp vertical spacing between
    // cards.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clip(RoundedCornerShape(12.dp))
            .background(AppColors.card).padding(12.dp),
    ) {
        // Replies use the same 20 dp author size as the header, so their names are 12 sp.
        AuthorLine(reply.author, reply.mine, null, 20.dp)
        // The body is shown in full, with no line limit, unlike the three-line cap in TipItemRow.
        Text(reply.body, color = AppColors.textPrimary, fontSize = 14.sp)
    }
}

/** A tip in a list of threads: a tap opens it through [onOpen]. */
@Composable
fun ThreadRow(
    tip: Message,
    @Suppress("UNUSED_PARAMETER") threadId: String,
    onOpen: (Message) -> Unit,
    viewModel: RewardManager,
    scope: CoroutineScope,
    context: Context,
    @Suppress("UNUSED_PARAMETER") tipState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") sheetTarget: MutableState<Any?>,
) = TipItemRow(tip, "", { onOpen(tip) }, onOpen = {}, onAction = {
    Content.feedScreen(viewModel, scope, context, tip.id, tip.upvoted, tip.upvotes, false) { _, _ -> }
})

/** A reply as the thread's rows take it: a message of thread [Reply.threadId] without title. */
fun app.tournament.Reply.asMessage(): Message =
    Message(id, threadId, "", body, author, createdAt, createdAt, upvotes, upvoted, 0, false, pending, mine, 0)
