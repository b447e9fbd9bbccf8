package app.comments

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.Comment
import app.theme.AppColors
import com.getpingplay.app.R

/** The comments sheet's icons. */
object CommentsSheetIcons {
    /** Cancels the reply being written. */
    val cancelReply: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, stringResource(R.string.cancel), tint = AppColors.textSecondary)
    }
}

/** The input's hint: a reply's while [reply] is set, else a comment's. */
@Composable
fun CommentInputPlaceholder(reply: Comment?) {
    Text(stringResource(if (reply != null) R.string.add_reply else R.string.add_comment), color = AppColors.hintText)
}

/** The send button's content: a spinner while sending, else the send icon (muted when it can't send). */
@Composable
fun SendButtonContent(isSending: MutableState<Boolean>, canSend: Boolean) {
    if (isSending.value) {
        CircularProgressIndicator(Modifier.size(20.dp), color = AppColors.accent, strokeWidth = 2.dp)
    } else {
        Icon(Icons.AutoMirrored.Filled.Send, stringResource(R.string.reply), tint = if (canSend) AppColors.accent else AppColors.textMuted)
    }
}
